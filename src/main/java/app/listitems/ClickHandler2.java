/*
 * Routes a view click to one of many screen actions chosen by kind, an integer fixed at
 * construction, while target holds the object that action works on. onClick casts target to the
 * type its kind expects and null-checks it. Most branches then close a dialog, finish an activity
 * or go back. A few send a certificate lookup, open a sheet, toggle gallery bars or mark a gift
 * submission. A target of the wrong type fails at the cast, and any kind without its own case,
 * such as 22, runs the gift-picker branch.
 */
package app.listitems;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.ActionBar;

import com.google.android.material.tabs.TabLayout;
import com.nfg.fizkult.R;

import account.picker.ChangeUserFragment;

import app.activation.ActivationSheet;
import app.activation.ActivationViewModel;
import app.balance.BalanceFragment;
import app.balance.history.BalanceHistoryFragment;
import app.balance.history.HistoryBottomSheet;
import app.barcode.BarcodeFragment;
import app.binding.CommentBinding;
import app.bonus.BonusFragment;
import app.callbacks.EmployeesListFragment;
import app.callbacks2.MultiCallback;
import app.certificate2.CertificateFragment;
import app.certificate2.ItemSelectForwarder;
import app.debt.DebtFragment;
import app.dialog.AgeRangeDialog;
import app.dialog.BarrelPickerDialog;
import app.dialog.CommonDialog;
import app.dialog.RateDialog;
import app.dispatch.Dispatcher;
import app.filter.FilterDialog;
import app.gifts.picker.GiftPickerFragment;
import app.gifts.picker.GiftViewModel;
import app.membership3.MembershipFreezeFragment;
import app.membership5.FeedbackFragment;
import app.model.CertificateFindRequest;
import app.model.CertificateFindResponse;
import app.viewmodel3.EmployeeDetailsFragment;

import hammer.system.onsport.App;
import hammer.system.onsport.network.ApiRequest;
import hammer.system.onsport.network.RequestType;
import hammer.system.onsport.screens.booking.bookingGymPicker.BookingGymPickerActivity;
import hammer.system.onsport.screens.chainPicker.ChainPickerActivity;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.imageGallery.ImageGalleryActivity;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import taldenor.TaldeNorFragment;

import loyalty.LoyaltyDetailFragment;

import loyalty2.LoyaltyFragment;

import membership.freeze.FreezePriceListFragment;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Has cases 0–21 and 23–28; every other value, including 22 and negatives, goes to default.
     */
    public final int kind;
    /**
     * Must be an instance of the type its kind's branch casts to, or onClick throws
     * ClassCastException.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                // Runs the item's arrow action.
                TwoTextItem item = (TwoTextItem) target;
                // Casting null succeeds in Java, so this check is what rejects a null target;
                // every branch starts with the same check.
                Intrinsics.checkNotNullParameter(item, "this$0");
                // For items built by TwoTextItem's constructor this is UnitProvider, which only
                // returns Unit, so the tap has no visible effect.
                item.arrowAction.invoke();
                Unit unit = Unit.INSTANCE;
                break;
            }
            case 1: {
                AgeRangeDialog dialog = (AgeRangeDialog) target;
                int none = AgeRangeDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Cases 1 and 3 only close their dialog; nothing is saved.
                dialog.dismiss();
                break;
            }
            case 2: {
                RateDialog dialog = (RateDialog) target;
                int none = RateDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // A null editor skips the write, but the dialog still closes.
                SharedPreferences.Editor preferences = dialog.getEditor();
                if (preferences != null) {
                    // Resets the stored launch counter to zero; apply() writes in the background,
                    // so the dismissal below is not held up by disk I/O.
                    preferences.putLong("appRateLaunchCount", 0L);
                    preferences.apply();
                }
                // Dismissed after the preference write, whether or not the write happened.
                dialog.dismiss();
                break;
            }
            case 3: {
                BarrelPickerDialog dialog = (BarrelPickerDialog) target;
                int none = BarrelPickerDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                break;
            }
            case 4: {
                CommonDialog dialog = (CommonDialog) target;
                int none = CommonDialog.FLAG_NONE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Null-checked, so a missing dialog leaves the tap with no effect.
                Dialog controller = dialog.getDialog();
                if (controller != null) {
                    // cancel() rather than dismiss(), so a registered cancel listener runs before
                    // the dialog closes.
                    controller.cancel();
                }
                break;
            }
            case 5: {
                BalanceFragment fragment = (BalanceFragment) target;
                int none = BalanceFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getActivity() is null once the fragment is detached, and the click is then
                // ignored. Cases 7, 8, 9, 14, 15, 16, 18, 19 and 24 follow the same pattern.
                ComponentActivity act = fragment.getActivity();
                if (act != null) {
                    act.onBackPressed();
                }
                break;
            }
            case 6: {
                HistoryBottomSheet sheet = (HistoryBottomSheet) target;
                int none = HistoryBottomSheet.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // Dismisses the sheet's own dialog; if it has none, nothing happens.
                Dialog controller = sheet.getDialog();
                if (controller != null) {
                    controller.dismiss();
                }
                break;
            }
            case 7: {
                BalanceHistoryFragment fragment = (BalanceHistoryFragment) target;
                int none = BalanceHistoryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity act = fragment.getActivity();
                if (act != null) {
                    act.onBackPressed();
                }
                break;
            }
            case 8: {
                BarcodeFragment fragment = (BarcodeFragment) target;
                int none = BarcodeFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity act = fragment.getActivity();
                if (act != null) {
                    act.onBackPressed();
                }
                break;
            }
            case 9: {
                BonusFragment fragment = (BonusFragment) target;
                int none = BonusFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity act = fragment.getActivity();
                if (act != null) {
                    act.onBackPressed();
                }
                break;
            }
            case 10: {
                BookingGymPickerActivity activity = (BookingGymPickerActivity) target;
                int none = BookingGymPickerActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The activity is the target itself, so it handles back directly with no
                // attachment check.
                activity.onBackPressed();
                break;
            }
            case 11: {
                ActivationSheet sheet = (ActivationSheet) target;
                int none = ActivationSheet.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // The view model must be set before a tap; otherwise the else branch raises
                // Kotlin's uninitialized-property exception and no request is sent.
                ActivationViewModel viewModel = sheet.viewModel;
                if (viewModel != null) {
                    CommentBinding binding = sheet.binding;
                    // Throws if binding is null instead of sending an empty lookup.
                    Intrinsics.checkNotNull(binding);
                    String token = String.valueOf(binding.inputField.getText());
                    // Raised before the request is queued, so the loading state is on for the
                    // whole round trip.
                    viewModel.isLoading.set(true);
                    // The typed text is the only field of the lookup request.
                    CertificateFindRequest findRequest = new CertificateFindRequest(token);
                    // The application context, not the sheet, is handed to the request.
                    Application app = viewModel.getApplication();
                    Intrinsics.checkNotNullExpressionValue(app, "getApplication()");
                    RequestType type = RequestType.CertificateFind;
                    Class responseClass = CertificateFindResponse.class;
                    // Success and failure both report back to the same view model through these
                    // two callback objects.
                    Dispatcher successListener = new Dispatcher(27, viewModel);
                    MultiCallback errorListener = new MultiCallback(20, viewModel);
                    // Pairs the request body with the response type and both callbacks.
                    ApiRequest apiRequest = new ApiRequest<>(app, type, responseClass, findRequest, successListener, errorListener);
                    // Queued on the app-wide request queue; the result arrives later through the
                    // callbacks, not here.
                    App.AppAccessors.getRequestQueue().add(apiRequest);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            }
            case 12: {
                CertificateFragment fragment = (CertificateFragment) target;
                int none = CertificateFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The forwarder is built from this fragment and handed to the new sheet as its
                // only argument.
                ItemSelectForwarder forwarder = new ItemSelectForwarder(fragment);
                ActivationSheet sheet = new ActivationSheet(forwarder);
                // Shown in the child fragment manager, so the sheet belongs to this fragment and
                // goes away with it; the tag identifies it in that manager.
                sheet.show(fragment.getChildFragmentManager(), "ActivateCertificateBottomSheet");
                break;
            }
            case 13: {
                ChainPickerActivity activity = (ChainPickerActivity) target;
                int none = ChainPickerActivity.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // finish() closes the activity directly instead of going through back handling;
                // case 20 does the same.
                activity.finish();
                break;
            }
            case 14: {
                ChangeUserFragment fragment = (ChangeUserFragment) target;
                int none = ChangeUserFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity act = fragment.getActivity();
                if (act != null) {
                    act.onBackPressed();
                }
                break;
            }
            case 15: {
                DebtFragment fragment = (DebtFragment) target;
                int none = DebtFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity act = fragment.getActivity();
                if (act != null) {
                    act.onBackPressed();
                }
                break;
            }
            case 16: {
                EmployeeDetailsFragment fragment = (EmployeeDetailsFragment) target;
                int none = EmployeeDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity act = fragment.getActivity();
                if (act != null) {
                    act.onBackPressed();
                }
                break;
            }
            case 17: {
                FilterDialog dialog = (FilterDialog) target;
                int none = FilterDialog.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // The chosen filter is reported before the dialog closes, so the listener receives
                // it even though the dialog goes away right after; listener must be non-null.
                dialog.listener.onFilterSelected(dialog.selectedFilter);
                Dialog controller = dialog.getDialog();
                if (controller != null) {
                    // Closes through the dialog's own dismiss; if the dialog is missing, only the
                    // listener call has happened.
                    controller.dismiss();
                }
                break;
            }
            case 18: {
                EmployeesListFragment fragment = (EmployeesListFragment) target;
                int none = EmployeesListFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity act = fragment.getActivity();
                if (act != null) {
                    act.onBackPressed();
                }
                break;
            }
            case 19: {
                FeedbackFragment fragment = (FeedbackFragment) target;
                int none = FeedbackFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity act = fragment.getActivity();
                if (act != null) {
                    act.onBackPressed();
                }
                break;
            }
            case 20: {
                ActivityDetailedGym activity = (ActivityDetailedGym) target;
                int none = ActivityDetailedGym.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                break;
            }
            case 21: {
                GymPickerActivity activity = (GymPickerActivity) target;
                int none = GymPickerActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // All selection logic lives in the activity's confirmSelection; this branch only
                // forwards the tap.
                activity.confirmSelection();
                break;
            }
            case 23: {
                ImageGalleryActivity activity = (ImageGalleryActivity) target;
                int none = ImageGalleryActivity.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // barsVisible records the current state; each tap flips it, hiding or showing the
                // action bar and the tab layout together.
                if (activity.barsVisible) {
                    ActionBar bar = activity.getSupportActionBar();
                    if (bar != null) {
                        bar.hide();
                    }
                    // Both branches null-check the action bar and the tab layout found through
                    // findCachedView, skipping whichever is missing.
                    TabLayout layout = (TabLayout) activity.findCachedView(R.id.tabLayout);
                    if (layout != null) {
                        // GONE also releases the space the tabs took, unlike INVISIBLE.
                        layout.setVisibility(View.GONE);
                    }
                    // The flag flips even if the bar or the tabs were missing, so it tracks taps,
                    // not what is on screen.
                    activity.barsVisible = false;
                } else {
                    ActionBar bar = activity.getSupportActionBar();
                    if (bar != null) {
                        bar.show();
                    }
                    TabLayout layout = (TabLayout) activity.findCachedView(R.id.tabLayout);
                    if (layout != null) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    activity.barsVisible = true;
                }
                break;
            }
            case 24: {
                TaldeNorFragment fragment = (TaldeNorFragment) target;
                int none = TaldeNorFragment.ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity act = fragment.getActivity();
                if (act != null) {
                    act.onBackPressed();
                }
                break;
            }
            case 25: {
                LoyaltyFragment fragment = (LoyaltyFragment) target;
                int none = LoyaltyFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity act = fragment.getActivity();
                if (act != null) {
                    // Goes through the activity's back-press dispatcher so that callbacks
                    // registered on it get the event; case 26 does the same.
                    OnBackPressedDispatcher dispatcher = act.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                break;
            }
            case 26: {
                LoyaltyDetailFragment fragment = (LoyaltyDetailFragment) target;
                int none = LoyaltyDetailFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity act = fragment.getActivity();
                if (act != null) {
                    OnBackPressedDispatcher dispatcher = act.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                    }
                }
                break;
            }
            case 27: {
                // Here target is the action itself, not a screen, so the null check is named after
                // the captured action.
                Function0 action = (Function0) target;
                int none = MembershipFreezeFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(action, "$dismissAction");
                // Whatever dismissal the creator supplied runs here; this branch adds nothing
                // around it.
                action.invoke();
                break;
            }
            case 28: {
                FreezePriceListFragment fragment = (FreezePriceListFragment) target;
                int none = FreezePriceListFragment.NO_REQUEST;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Looked up twice, and both lookups are null-checked, so a detached fragment
                // neither sets a result nor goes back.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    // -1 is Activity.RESULT_OK; it is set before going back so the caller receives
                    // it when this activity ends.
                    activity.setResult(-1);
                }
                ComponentActivity act = fragment.getActivity();
                if (act != null) {
                    act.onBackPressed();
                }
                break;
            }
            default: {
                // Reached by any kind without a case, so such a handler must carry a
                // GiftPickerFragment.
                GiftPickerFragment fragment = (GiftPickerFragment) target;
                int none = GiftPickerFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Set before the view model check, so it stays true even when a missing view model
                // then throws.
                fragment.isInitialized = true;
                GiftViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.isSubmitted.setValue(Boolean.TRUE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                break;
            }
        }
    }

    /**
     * Nothing ties kind to target's type here; a mismatch shows up only on the first click.
     */
    public ClickHandler2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
