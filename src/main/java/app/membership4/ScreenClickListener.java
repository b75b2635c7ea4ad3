/*
 * One click handler shared by many screens, where type picks both the expected class of owner and
 * the action. Most types make the owner's activity act as if back was pressed. Others set the
 * membership customer type to other, apply and close a filter sheet, open the Loyalty screen, pop
 * the host's back stack, flag an input click, finish a scanner activity, or offer resend and
 * cancel for a chat message. One type only checks its owner for null. owner is cast only when a
 * click arrives, so a type paired with the wrong class fails with ClassCastException then.
 */
package app.membership4;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.qrScanner.BarcodeCaptureActivity;
import hammer.system.onsport.screens.roomPicker.RoomPickerActivity;
import hammer.system.onsport.widgets.EmptyView;

import app.model.Beneficiary;
import com.stfalcon.chatkit.commons.models.IMessage;
import app.evmetro.EvmeTroFragment;
import app.membership6.MembershipOrderFragment;
import membership2.MembershipDetailsFragment;
import app.membership7.FilterBottomSheet;
import app.menu.MoreTabFragment;
import app.packageorder.ServicePackDetailFragment;
import app.ui.servicepack.ServicePackPriceListFragment;
import app.servicelist.ui.PackageDetailsFragment;
import app.training2.ServiceListFragment;
import phoneconfirmation.PhoneConfirmationFragment;
import prirelia.ActionCardViewModel;
import ui.navigation.Screen;
import chat.resend.ResendMessageListener;

import systems.belsalio.chats_core.R;
import systems.belsalio.chats_core.ui.photo.FragmentPhoto;

import kotlin.jvm.internal.Intrinsics;

public final class ScreenClickListener implements View.OnClickListener {

    /**
     * Values 0 to 15 each have their own case; any other value is handled as a FragmentPhoto
     * owner.
     */
    public final int type;
    /**
     * The object the chosen case acts on, such as a fragment, activity, view model, view, sheet or
     * chat message, depending on type.
     */
    public final Object owner;

    public ScreenClickListener(int type, Object owner) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {

        switch (type) {

            case 0: {

                MembershipListFragment fragment = (MembershipListFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                MembershipViewModel viewModel = fragment.viewModel;

                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // The other value, Beneficiary.self, is set by MembershipClickListener type 0.
                viewModel.setCustomerType(Beneficiary.other);
                break;
            }

            case 1: {

                EvmeTroFragment fragment = (EvmeTroFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();

                // Null once the fragment is detached, and the click is then ignored; each fragment
                // back-press case below has the same guard.
                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }

            case 2: {

                MembershipOrderFragment fragment = (MembershipOrderFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();

                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }

            case 3: {

                MembershipDetailsFragment fragment = (MembershipDetailsFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();

                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }

            case 4: {

                // The apply listener runs before sheet.dismiss(), so it acts while the sheet is still in
                // its current state.
                FilterBottomSheet sheet = (FilterBottomSheet) owner;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                sheet.applyListener.onFilterChanged();
                sheet.dismiss();
                break;
            }

            case 5: {

                MoreTabFragment fragment = (MoreTabFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.launchScreen(Screen.Loyalty);
                break;
            }

            case 6: {

                Fragment fragment = (PackageDetailsFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();

                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }

            case 7: {

                ServicePackDetailFragment fragment = (ServicePackDetailFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();

                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }

            case 8: {

                ServicePackPriceListFragment fragment = (ServicePackPriceListFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();

                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }

            case 9: {

                PhoneConfirmationFragment fragment = (PhoneConfirmationFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                FragmentActivity activity = fragment.getActivity();
                // Stays null unless the activity is a HostActivity, so with any other activity, or
                // with none, nothing is popped.
                HostActivity hostActivity = null;

                if (activity instanceof HostActivity) {
                    hostActivity = (HostActivity) activity;
                }

                if (hostActivity != null) {
                    FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                    // Pops the top entry of the back stack.
                    fragmentManager.popBackStack();
                }
                break;
            }

            case 10: {

                ActionCardViewModel viewModel = (ActionCardViewModel) owner;
                Intrinsics.checkNotNullParameter(viewModel, "$viewModel");
                // Runs in the click handler, on the main thread, as setValue needs; observers of
                // inputClicked get true.
                viewModel.inputClicked.setValue(true);
                break;
            }

            case 11: {

                BarcodeCaptureActivity activity = (BarcodeCaptureActivity) owner;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Closes this activity directly instead of going through onBackPressed.
                activity.finish();
                break;
            }

            case 12: {

                RoomPickerActivity pickerActivity = (RoomPickerActivity) owner;
                Intrinsics.checkNotNullParameter(pickerActivity, "this$0");
                // The activity's own back handling runs, with no fragment in between.
                pickerActivity.onBackPressed();
                break;
            }

            case 13: {

                ServiceListFragment fragment = (ServiceListFragment) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();

                if (activity != null) {
                    activity.onBackPressed();
                }
                break;
            }

            case 14: {

                EmptyView emptyView = (EmptyView) owner;
                Intrinsics.checkNotNullParameter(emptyView, "this$0");
                // Only the null check runs; the click has no other effect.
                break;
            }

            case 15: {

                IMessage post = (IMessage) owner;
                Intrinsics.checkNotNullParameter(post, "$message");
                // The dialog is built from the clicked view's context, which also supplies the
                // labels. Item 0 is repeat_sending and item 1 is cancel, and the chosen index goes
                // to ResendMessageListener type 0 together with the message.
                Context context = v.getContext();

                (new AlertDialog.Builder(context))
                        .setItems(new String[]{context.getString(R.string.repeat_sending)
                                        , context.getString(R.string.cancel)}
                                , new ResendMessageListener(0, post)).create().show();
                break;
            }

            default: {

                // Any type not matched above lands here, so the owner must be a FragmentPhoto or
                // this cast throws.
                Fragment fragment = (FragmentPhoto) owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ComponentActivity activity = fragment.getActivity();

                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }
    }
}
