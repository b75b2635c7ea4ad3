/*
 * Reacts to LiveData changes for many screens through one Observer: kind chooses which branch of
 * onChanged runs, and target supplies the fragment, activity or bottom sheet that branch casts it
 * to. Each branch also casts the incoming value to its own expected type. It then hands a list or
 * adapter to a view, shows a CommonDialog or bottom sheet, or opens a screen in HostActivity or
 * another activity. Many branches then set a ViewModel LiveData back to null and ignore null
 * values themselves. The target's viewModel, binding or adapter must be assigned before a value
 * arrives, or the branch throws.
 */
package app.observers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.y;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import app.adapters.GymBookingViewModel;
import app.balance.history.BalanceHistoryFragment;
import app.balance.history.BalanceHistoryViewModel;
import app.binding.RefreshListBinding4;
import app.binding.ButtonsPanelBinding;
import app.binding.FragmentFamilyAccountBinding;
import app.binding.RefreshListBinding;
import app.binding.TabbedPagerBinding;
import app.bonus.BonusFragment;
import app.bonus.BonusViewModel;
import app.certificate.CertificateFragment;
import app.certificate.CertificateViewModel;
import app.common.CourseAboutFragment;
import app.common.PickerViewModel;
import app.courses.ui.CourseStatusViewModel;
import app.viewmodel2.CustomerListFragment;
import app.dialog.CommonDialog;
import app.dialog.MultiModeBottomSheet;
import app.viewmodel3.EmployeeDetailsFragment;
import app.viewmodel3.EmployeeViewModel;
import app.faq.FaqSectionsFragment;
import app.membership5.ActionClickListener;
import app.membership5.FeedbackFragment;
import app.membership5.MembershipViewModel;
import app.games.GameListFragment;
import gym.GymDetailViewModel;
import app.gyms2.GymSimpleListFragment;
import app.history.CourseContentFragment;
import app.items.MembershipHistoryFragment;
import app.evmetro.EvmeTroFragment;
import app.evmetro.EvmeTroViewModel;
import app.membership6.MembershipOrderData;
import app.membership.ui2.CustomerRegistrationViewModel;
import app.model.BankLoan;
import app.model.BankLoanDetails;
import app.model.CourseAuthor;
import app.model.CourseFile;
import app.model.Employee;
import app.model.FinancialHistoryOperation;
import app.model.Gym;
import app.model.InputField;
import app.model.Loyalty;
import app.model.MembershipPaymentSchedule;
import app.model.OrderPackageBankLoan;
import app.model.Service2;
import app.model.GymId;
import app.model.ViewType;
import app.payment.viewmodel.PaymentScheduleFragment;
import app.payment.viewmodel.PaymentScheduleViewModel;
import app.training.CourseDetailsFragment;
import app.training.TrainingViewModel;
import app.ui.common.DataAdapter;
import app.ui.common.ItemAdapter;
import account.picker.ChangeUserFragment;
import account.picker.PackagePriceViewModel;
import calendar.TitlePagerAdapter;
import family.FamilyAccountFragment;
import installment.InstallmentPickerFragment;
import loyalty2.LoyaltyFragment;
import loyalty2.LoyaltyViewModel;
import loyalty2.SetLoyaltyCoroutine;
import runnables.TaskRunnable;
import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import com.nfg.fizkult.R;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.booking.bookingGymPicker.BookingGymPickerActivity;
import hammer.system.onsport.screens.booking.bookingServiceEntryPicker.BookingServiceEntryPickerActivity;
import hammer.system.onsport.screens.booking.bookingServicePicker.BookingServicePickerActivity;
import hammer.system.onsport.screens.chainPicker.ChainPickerActivity;
import hammer.system.onsport.screens.courses.courseDetails.courseContent.CourseContentActivity;
import hammer.system.onsport.screens.gym.ActivityDetailedGym;
import hammer.system.onsport.screens.gymPicker.GymPickerActivity;
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;
import hammer.system.onsport.screens.membership.belnoTix.customerRegistration.CustomerRegistrationActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import util.PriceFormatter;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.CollectionsKt;
import androidx.lifecycle.ViewModelKt;

/**
 * Shared observer whose reaction to a changed value is selected by {@code kind};
 * {@code target} is the screen that registered it.
 */
public final class ObserverDispatcher implements Observer<Object> {

    /**
     * Branch selector: 0 to 28 each have their own case. Any other value, negative ones included,
     * falls into the default branch, which treats target as a MultiModeBottomSheet.
     */
    public final int kind;
    /**
     * Screen the chosen branch works on. Its runtime class must match what the branch for kind
     * casts it to; a mismatch only shows up as a ClassCastException when the first value arrives.
     */
    public final Object target;

    /**
     * Stores both arguments without checking that they fit together, so a wrong kind and target
     * pairing fails later, inside onChanged.
     */
    public ObserverDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the branch picked by kind. The value is cast to the type that branch expects (Boolean,
     * String, ArrayList, Screen and so on), so a value of another type throws ClassCastException
     * before any work is done.
     */
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                // Any non-null Boolean, true or false, closes the search of the hosting activity.
                // Nothing happens when the host is not a BaseToolbarActivity or the fragment has
                // no view.
                final BaseFragment fragment = (BaseFragment) target;
                Boolean bool = (Boolean) value;
                int code = BaseFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (bool != null) {
                    final FragmentActivity activity = fragment.getActivity();
                    BaseToolbarActivity baseToolbarActivity = activity instanceof BaseToolbarActivity ? (BaseToolbarActivity) activity : null;
                    if (baseToolbarActivity != null) {
                        View view = fragment.getView();
                        if (view != null) {
                            // The 500 ms delay is posted through the fragment's view, so
                            // closeSearch runs later on the main thread, not inside this callback.
                            view.postDelayed(baseToolbarActivity::closeSearch, 500L);
                        }
                    }
                }
                return;
            }
            case 1: {
                final BalanceHistoryFragment fragment = (BalanceHistoryFragment) target;
                Boolean bool = (Boolean) value;
                int code = BalanceHistoryFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only an explicit true acts; false and null are both ignored.
                if (bool != null && bool.booleanValue()) {
                    BalanceHistoryViewModel balanceHistoryViewModel = fragment.viewModel;
                    if (balanceHistoryViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The list comes from the ViewModel's historyItems, not from the observed
                    // value, which only signals that the list should be shown.
                    ArrayList<FinancialHistoryOperation> arrayList = (ArrayList) balanceHistoryViewModel.historyItems.getValue();
                    if (arrayList != null) {
                        RefreshListBinding4 balanceHistoryBinding = fragment.binding;
                        if (balanceHistoryBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Posting to the recycler view makes the TaskRunnable run on a later pass
                        // of the main thread loop, not synchronously inside this observer.
                        balanceHistoryBinding.recyclerView.post(new TaskRunnable(11, fragment, arrayList));
                    }
                }
                return;
            }
            case 2: {
                final BonusFragment fragment = (BonusFragment) target;
                Boolean bool = (Boolean) value;
                int code = BonusFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-null Boolean shows the fixed-text info dialog once, then clears
                // isLoading5 and isError.
                if (bool != null) {
                    new CommonDialog("Тут что-то будет", null, false, null, 14).show(fragment.getChildFragmentManager(), "infoDialog");
                    BonusViewModel bonusViewModel = fragment.viewModel;
                    if (bonusViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // Both flags are reset only after the dialog has been handed to the child
                    // FragmentManager.
                    bonusViewModel.isLoading5.setValue(null);
                    bonusViewModel.isError.setValue(null);
                }
                return;
            }
            case 3: {
                final BookingGymPickerActivity activity = (BookingGymPickerActivity) target;
                String str = (String) value;
                int code = BookingGymPickerActivity.CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A non-null string is shown as the dialog's message. errorMessage is then set
                // back to null; if that is the observed LiveData, the null passes through here and
                // is ignored.
                if (str != null) {
                    new CommonDialog(str, null, false, null, 14).show(activity.getSupportFragmentManager(), "CommonDialog");
                    AvailableFeaturesViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.errorMessage.setValue(null);
                    return;
                }
                return;
            }
            case 4: {
                final BookingServiceEntryPickerActivity activity = (BookingServiceEntryPickerActivity) target;
                ArrayList arrayList = (ArrayList) value;
                int code = BookingServiceEntryPickerActivity.CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null list is skipped, but an empty list is still handed to the adapter, which
                // clears whatever it showed.
                if (arrayList != null) {
                    activity.entryAdapter.setItems(arrayList);
                    return;
                }
                return;
            }
            case 5: {
                final BookingServicePickerActivity activity = (BookingServicePickerActivity) target;
                String str = (String) value;
                int code = BookingServicePickerActivity.CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The observed string is a service kind. It picks the matching Service2 to send to
                // the entry picker, along with a broadcast of that service's type.
                if (str != null) {
                    Intent intent = new Intent(activity, BookingServiceEntryPickerActivity.class);
                    Object service = null;
                    GymBookingViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The search runs over the current value of gymsLiveData; a null list leaves
                    // serviceItem null.
                    ArrayList arrayList = (ArrayList) viewModel.gymsLiveData.getValue();
                    Service2 serviceItem = null;
                    if (arrayList != null) {
                        // Linear search for the first Service2 whose getServiceKind equals str,
                        // compared with Intrinsics.areEqual, which handles null on either side.
                        // For example, with items of kinds "x" and "y" and str "y", the second
                        // item is chosen.
                        Iterator it = arrayList.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                // service holds the last item checked, so it must be reset on
                                // exhaustion; otherwise a non-matching last element would be
                                // picked when nothing matches.
                                service = null;
                                break;
                            } else {
                                service = it.next();
                                if (Intrinsics.areEqual(((Service2) service).getServiceKind(), str)) {
                                    break;
                                }
                            }
                        }
                        serviceItem = (Service2) service;
                    }
                    // With no match, "entryList" is put as a null extra, not omitted.
                    intent.putExtra("entryList", serviceItem != null ? PriceFormatter.toJson(serviceItem) : null);
                    GymBookingViewModel viewModel2 = activity.viewModel;
                    if (viewModel2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // gymGroup goes out under "serviceEntryId" no matter whether a service was
                    // found.
                    intent.putExtra("serviceEntryId", viewModel2.gymGroup);
                    ViewDataBinding viewDataBinding = activity.binding;
                    if (viewDataBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The direction broadcast goes through LocalBroadcastManager, so only
                    // receivers inside this app that registered for "setServiceDirection" get it.
                    // Its extra is null when no service matched.
                    LocalBroadcastManager broadcast = LocalBroadcastManager.getInstance(viewDataBinding.getRoot().getContext());
                    Intent directionIntent = new Intent("setServiceDirection");
                    directionIntent.putExtra("serviceDirection", serviceItem != null ? serviceItem.getServiceType() : null);
                    broadcast.sendBroadcast(directionIntent);
                    // The entry picker starts for a result with the activity's own requestCode, so
                    // its answer returns to that activity's onActivityResult.
                    activity.startActivityForResult(intent, activity.requestCode);
                    GymBookingViewModel viewModel3 = activity.viewModel;
                    if (viewModel3 != null) {
                        // messageLiveData is cleared after navigation has started.
                        viewModel3.messageLiveData.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 6: {
                final CertificateFragment fragment = (CertificateFragment) target;
                Boolean bool = (Boolean) value;
                int code = CertificateFragment.INITIAL_FLAG;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only true acts. The gym picker opens only when the fragment still has a context,
                // but loadFailedLiveData is reset either way.
                if (bool != null && bool.booleanValue()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        Intent intent = new Intent(context, GymPickerActivity.class);
                        CertificateViewModel certificateViewModel = fragment.viewModel;
                        if (certificateViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // When certificateLiveData holds a GymId, its uid is passed to the picker
                        // as a JSON list with that single id, so the picker can show it as already
                        // selected. With no GymId, the extra is left out.
                        GymId simpleData = (GymId) certificateViewModel.certificateLiveData.getValue();
                        if (simpleData != null) {
                            intent.putExtra("selected_gyms_ids", PriceFormatter.toJson(CollectionsKt.listOf(new String[]{simpleData.getUid()})));
                        }
                        // The fragment's own startActivityForResult is used, so the result comes
                        // back to the fragment with its requestCode.
                        fragment.startActivityForResult(intent, fragment.requestCode);
                    }
                    CertificateViewModel certificateViewModel2 = fragment.viewModel;
                    if (certificateViewModel2 != null) {
                        certificateViewModel2.loadFailedLiveData.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 7: {
                final app.certificate2.CertificateFragment fragment = (app.certificate2.CertificateFragment) target;
                ArrayList arrayList = (ArrayList) value;
                int code = app.certificate2.CertificateFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // No null check on the list here: a null value fails checkNotNullExpressionValue
                // and throws, and an empty list is passed to setData as is.
                DataAdapter dataAdapter = fragment.adapter;
                if (dataAdapter != null) {
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    dataAdapter.setData(arrayList);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
            }
            case 8: {
                final ChainPickerActivity activity = (ChainPickerActivity) target;
                ArrayList arrayList = (ArrayList) value;
                int code = ChainPickerActivity.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A null list throws at this check; an empty list still reaches the adapter and
                // replaces its items.
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                activity.adapter.setItems(arrayList);
                return;
            }
            case 9: {
                final ChangeUserFragment fragment = (ChangeUserFragment) target;
                Boolean bool = (Boolean) value;
                int code = ChangeUserFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-null Boolean sends a back press to the host activity, if attached, and
                // then clears loading2.
                if (bool != null) {
                    ComponentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                    PackagePriceViewModel packagePriceViewModel = fragment.viewModel;
                    if (packagePriceViewModel != null) {
                        packagePriceViewModel.loading2.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 10: {
                final CourseDetailsFragment fragment = (CourseDetailsFragment) target;
                Service2 serviceItem = (Service2) value;
                int code = CourseDetailsFragment.noneCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A non-null Service2 rebuilds the two-tab pager: the about page first, the
                // content page second. The order of addPage decides each tab's position.
                if (serviceItem != null) {
                    ArrayList arrayList = new ArrayList();
                    TrainingViewModel trainingViewModel = fragment.viewModel;
                    if (trainingViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The about page also gets the current membershipInfo value, which may be null
                    // when nothing has been loaded yet.
                    CachedViewFragment courseAboutFragment = new CourseAboutFragment(serviceItem, (GymId) trainingViewModel.membershipInfo.getValue());
                    String infoTitle = fragment.getString(R.string.course_details_segment_info);
                    Intrinsics.checkNotNullExpressionValue(infoTitle, "getString(R.string.course_details_segment_info)");
                    courseAboutFragment.setSubtitle(infoTitle);
                    CachedViewFragment courseContentFragment = new CourseContentFragment(serviceItem);
                    String contentTitle = fragment.getString(R.string.course_details_segment_content);
                    Intrinsics.checkNotNullExpressionValue(contentTitle, "getString(R.string.course_details_segment_content)");
                    courseContentFragment.setSubtitle(contentTitle);
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    // The adapter starts from a new empty list; both pages are added to it
                    // afterwards.
                    TitlePagerAdapter titlePagerAdapter = new TitlePagerAdapter(childFragmentManager, arrayList);
                    titlePagerAdapter.addPage(courseAboutFragment);
                    titlePagerAdapter.addPage(courseContentFragment);
                    TabbedPagerBinding tabbedPagerBinding = fragment.binding;
                    if (tabbedPagerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The view pager gets the adapter first. Then the tab layout is bound to that
                    // same pager, so the tabs follow its pages.
                    tabbedPagerBinding.viewPager.setAdapter(titlePagerAdapter);
                    TabbedPagerBinding tabbedPagerBinding2 = fragment.binding;
                    if (tabbedPagerBinding2 != null) {
                        tabbedPagerBinding2.tabLayout.setupWithViewPager(tabbedPagerBinding2.viewPager);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
            case 11: {
                final CourseAboutFragment fragment = (CourseAboutFragment) target;
                CourseAuthor courseAuthor = (CourseAuthor) value;
                int code = CourseAboutFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A non-null author opens EmployeeDetails for that author's uid. The fragment's
                // customer is sent along as JSON under "gymData", or as null when there is no
                // customer.
                if (courseAuthor != null) {
                    final FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("employeeId", courseAuthor.getUid());
                        GymId simpleData = fragment.customer;
                        bundle.putString("gymData", simpleData != null ? PriceFormatter.toJson(simpleData) : null);
                        final Screen screen = Screen.EmployeeDetails;
                        final ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                        Intent intent = r.c(screen, "fragmentType", screenTransition, "activityAnimation", activity, HostActivity.class, "fragmentType", screen);
                        // When q_2.i returns true, only an error is logged and no screen opens.
                        // Otherwise a HostActivity opens the screen in place with the bundle, and
                        // any other activity starts HostActivity with the bundle and both hide
                        // flags false.
                        if (q_2.i(intent, "activityAnimation", screenTransition, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            ((HostActivity) activity).openFragment(screen, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    // searchResults is cleared even when the fragment had no activity and nothing
                    // was opened.
                    PickerViewModel pickerViewModel = fragment.viewModel;
                    if (pickerViewModel != null) {
                        pickerViewModel.searchResults.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 12: {
                final CourseContentActivity activity = (CourseContentActivity) target;
                Boolean bool = (Boolean) value;
                int code = CourseContentActivity.DEFAULT_STATE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A non-null Boolean opens the PDF screen for the URL of the current statusData
                // file. The URL is read from statusData, not from the observed value.
                if (bool != null) {
                    CourseStatusViewModel courseStatusViewModel = activity.viewModel;
                    if (courseStatusViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    CourseFile courseFile = (CourseFile) courseStatusViewModel.statusData.getValue();
                    if (courseFile != null) {
                        String url = courseFile.getUrl();
                        // A missing file or URL skips navigation, but flagData is still reset
                        // below.
                        if (url != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("pdfUrl", url);
                            final Screen screen = Screen.PdfView;
                            final ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                            Intrinsics.checkNotNullParameter(screen, "fragmentType");
                            Intrinsics.checkNotNullParameter(screenTransition, "activityAnimation");
                            Intent intent = new Intent(activity, HostActivity.class);
                            intent.putExtra("fragmentType", screen);
                            // Same launch rule as the other branches: a true result from q_2.i
                            // only logs. A HostActivity host opens PdfView directly; anything else
                            // starts HostActivity with the bundle as an extra.
                            if (q_2.i(intent, "activityAnimation", screenTransition, screen)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            } else if ((Object) activity instanceof HostActivity) {
                                ((HostActivity) (Object) activity).openFragment(screen, bundle, false, false);
                            } else {
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity.startActivity(intent);
                            }
                        }
                    }
                    CourseStatusViewModel courseStatusViewModel2 = activity.viewModel;
                    if (courseStatusViewModel2 != null) {
                        courseStatusViewModel2.flagData.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 13: {
                final CourseContentFragment fragment = (CourseContentFragment) target;
                ArrayList arrayList = (ArrayList) value;
                int code = CourseContentFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Null and empty lists are both ignored, so the adapter keeps its previous items
                // instead of being cleared.
                if (!(arrayList == null || arrayList.isEmpty())) {
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    fragment.adapter.setItems(arrayList);
                    return;
                }
                return;
            }
            case 14: {
                final CustomerListFragment fragment = (CustomerListFragment) target;
                ArrayList arrayList = (ArrayList) value;
                int code = CustomerListFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // As in the previous branch, only a non-empty list replaces the adapter's items.
                if (!(arrayList == null || arrayList.isEmpty())) {
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    fragment.adapter.setItems(arrayList);
                    return;
                }
                return;
            }
            case 15: {
                final EmployeeDetailsFragment fragment = (EmployeeDetailsFragment) target;
                Screen screen = (Screen) value;
                int code = EmployeeDetailsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A non-null Screen opens a screen from the employee page; afterwards the
                // ViewModel's screen value is cleared.
                if (screen != null) {
                    final Activity activity = fragment.getActivity();
                    // Only the schedule and personal booking screens are opened from here.
                    launch:
                    if (activity != null) {
                        // The bundle's contents depend on the requested screen. Its keys differ
                        // per target, for example "gymJsonData" for Schedule but "gymSimpleData"
                        // for BookingPersonal.
                        Bundle bundle = new Bundle();
                        switch (screen) {
                            case Schedule: {
                                EmployeeViewModel employeeViewModel = fragment.viewModel;
                                if (employeeViewModel == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                // Schedule gets the employee id, the list view type, and the gym
                                // as JSON or null.
                                bundle.putString("employeeId", employeeViewModel.employeeId);
                                bundle.putSerializable("listViewType", ViewType.ListView);
                                EmployeeViewModel employeeViewModel2 = fragment.viewModel;
                                if (employeeViewModel2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                GymId membership = employeeViewModel2.gym;
                                bundle.putString("gymJsonData", membership != null ? PriceFormatter.toJson(membership) : null);
                                break;
                            }
                            case BookingPersonal: {
                                EmployeeViewModel employeeViewModel3 = fragment.viewModel;
                                if (employeeViewModel3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                                GymId membership = employeeViewModel3.gym;
                                // BookingPersonal gets the gym and the current employee as JSON.
                                // Either one is null when its source is missing.
                                bundle.putString("gymSimpleData", membership != null ? PriceFormatter.toJson(membership) : null);
                                EmployeeViewModel employeeViewModel4 = fragment.viewModel;
                                if (employeeViewModel4 != null) {
                                    Employee employee = (Employee) employeeViewModel4.employee.getValue();
                                    bundle.putString("employeeData", employee != null ? PriceFormatter.toJson(employee) : null);
                                    break;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                    throw null;
                                }
                            }
                            default:
                                // Leaving the labelled block skips the intent and launch below but
                                // still reaches the reset of screen.
                                break launch;
                        }
                        final ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                        Intrinsics.checkNotNullParameter(screenTransition, "activityAnimation");
                        Intent intent = new Intent(activity, HostActivity.class);
                        intent.putExtra("fragmentType", screen);
                        // A true result from q_2.i only logs. Otherwise the requested screen opens
                        // in place in a HostActivity host, or in a new HostActivity with the
                        // bundle attached.
                        if (q_2.i(intent, "activityAnimation", screenTransition, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if (activity instanceof HostActivity) {
                            ((HostActivity) activity).openFragment(screen, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    EmployeeViewModel employeeViewModel5 = fragment.viewModel;
                    if (employeeViewModel5 != null) {
                        // Reset after both the launch and the skip path, so the same Screen is not
                        // acted on again from this value.
                        employeeViewModel5.screen.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 16: {
                final FamilyAccountFragment fragment = (FamilyAccountFragment) target;
                ItemAdapter itemAdapter = (ItemAdapter) value;
                int code = FamilyAccountFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // checkNotNull throws if the binding has already been released. A null adapter
                // value is passed on and detaches the list's adapter.
                FragmentFamilyAccountBinding familyAccountBinding = fragment.binding;
                Intrinsics.checkNotNull(familyAccountBinding);
                familyAccountBinding.recyclerView.setAdapter(itemAdapter);
                return;
            }
            case 17: {
                final FaqSectionsFragment fragment = (FaqSectionsFragment) target;
                ArrayList arrayList = (ArrayList) value;
                int code = FaqSectionsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list throws at this check; any non-null list, even an empty one, replaces
                // the sections.
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                fragment.sectionsAdapter.setItems(arrayList);
                return;
            }
            case 18: {
                final FeedbackFragment fragment = (FeedbackFragment) target;
                Boolean bool = (Boolean) value;
                int code = FeedbackFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-null Boolean shows the call-support dialog. Its message is the dial
                // format filled in with the support number through y.h.
                if (bool != null) {
                    String phoneNumber = fragment.getString(R.string.common_support_phone_number);
                    Intrinsics.checkNotNullExpressionValue(phoneNumber, "getString(R.string.common_support_phone_number)");
                    String dialFormat = fragment.getString(R.string.common_dial_phone_number);
                    Intrinsics.checkNotNullExpressionValue(dialFormat, "getString(R.string.common_dial_phone_number)");
                    String message = y.h(new Object[]{phoneNumber}, 1, dialFormat, "format(format, *args)");
                    String title = fragment.getString(R.string.feedback_call_dialog_title);
                    // Title and message are set here; the positive button's ActionClickListener
                    // gets the phone number, the fragment and the dialog itself.
                    CommonDialog commonDialog = new CommonDialog(message, title, true, null, 8);
                    commonDialog.positiveListener = new ActionClickListener(0, phoneNumber, fragment, commonDialog);
                    commonDialog.show(fragment.getChildFragmentManager(), "DialPhoneDialog");
                    MembershipViewModel membershipViewModel = fragment.viewModel;
                    if (membershipViewModel != null) {
                        // Both flags are cleared after the dialog is shown, mirroring the bonus
                        // branch.
                        membershipViewModel.isLoading6.setValue(null);
                        membershipViewModel.isError.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 19: {
                final GameListFragment fragment = (GameListFragment) target;
                ArrayList arrayList = (ArrayList) value;
                int code = GameListFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Each non-null list sets a fresh LinearLayoutManager and sets the adapter again
                // before loading the items, so repeated values redo the whole setup. A null value
                // leaves the list untouched.
                if (arrayList != null) {
                    RefreshListBinding refreshListBinding = fragment.binding;
                    if (refreshListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    fragment.getContext();
                    refreshListBinding.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                    RefreshListBinding refreshListBinding2 = fragment.binding;
                    if (refreshListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ItemAdapter gameAdapter = fragment.gameAdapter;
                    refreshListBinding2.recyclerView.setAdapter(gameAdapter);
                    gameAdapter.setItems(arrayList);
                    return;
                }
                return;
            }
            case 20: {
                final ActivityDetailedGym activity = (ActivityDetailedGym) target;
                Screen screen = (Screen) value;
                int code = ActivityDetailedGym.CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A non-null Screen opens a gym-related screen. If the ViewModel has no Gym yet,
                // nothing opens but navigation is still cleared.
                if (screen != null) {
                    GymDetailViewModel gymDetailViewModel = activity.viewModel;
                    if (gymDetailViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Gym gym = (Gym) gymDetailViewModel.gym.getValue();
                    if (gym != null) {
                        Bundle bundle;
                        // Each supported screen gets the gym as JSON in a key of its own.
                        // EmployeeList and MembershipPriceList get gym.toSummary() instead of the
                        // full gym, and MembershipPriceList uses the key "gym". For example,
                        // MembershipPriceList yields a bundle holding only "gym" with the
                        // summary's JSON.
                        switch (screen) {
                            case Schedule:
                                bundle = new Bundle();
                                bundle.putString("gymJsonData", PriceFormatter.toJson(gym));
                                bundle.putSerializable("listViewType", ViewType.ListView);
                                break;
                            case EmployeeList:
                                bundle = new Bundle();
                                bundle.putString("gymJsonData", PriceFormatter.toJson(gym.toSummary()));
                                break;
                            case ServiceList:
                                bundle = new Bundle();
                                bundle.putString("gymJsonData", PriceFormatter.toJson(gym));
                                break;
                            case MembershipPriceList:
                                bundle = new Bundle();
                                bundle.putString("gym", PriceFormatter.toJson(gym.toSummary()));
                                break;
                            case TaldeNor:
                                bundle = new Bundle();
                                bundle.putString("gymJsonData", PriceFormatter.toJson(gym));
                                break;
                            default:
                                // Unlike the employee branch, an unlisted screen still opens, just
                                // with a null bundle.
                                bundle = null;
                                break;
                        }
                        final ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                        Intrinsics.checkNotNullParameter(screenTransition, "activityAnimation");
                        Intent intent = new Intent(activity, HostActivity.class);
                        intent.putExtra("fragmentType", screen);
                        // A true result from q_2.i only logs. A HostActivity host opens the screen
                        // directly; any other activity starts HostActivity with the possibly null
                        // bundle as an extra.
                        if (q_2.i(intent, "activityAnimation", screenTransition, screen)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                        } else if ((Object) activity instanceof HostActivity) {
                            ((HostActivity) (Object) activity).openFragment(screen, bundle, false, false);
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            activity.startActivity(intent);
                        }
                    }
                    GymDetailViewModel gymDetailViewModel2 = activity.viewModel;
                    if (gymDetailViewModel2 != null) {
                        gymDetailViewModel2.navigation.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 21: {
                final GymPickerActivity activity = (GymPickerActivity) target;
                String str = (String) value;
                int code = GymPickerActivity.CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Same handling as the booking gym picker: show the message, then null out
                // errorMessage.
                if (str != null) {
                    new CommonDialog(str, null, false, null, 14).show(activity.getSupportFragmentManager(), "CommonDialog");
                    AvailableFeaturesViewModel viewModel = activity.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    viewModel.errorMessage.setValue(null);
                    return;
                }
                return;
            }
            case 22: {
                final GymSimpleListFragment fragment = (GymSimpleListFragment) target;
                ArrayList arrayList = (ArrayList) value;
                int code = GymSimpleListFragment.defaultCode;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Null and empty lists are ignored; only a list with items replaces the adapter's
                // contents.
                if (!(arrayList == null || arrayList.isEmpty())) {
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    fragment.adapter.setItems(arrayList);
                    return;
                }
                return;
            }
            case 23: {
                final LoyaltyFragment fragment = (LoyaltyFragment) target;
                ArrayList arrayList = (ArrayList) value;
                int code = LoyaltyFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list throws here. A non-null list always goes to the tier adapter before
                // the first tier is looked at.
                Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                fragment.tierAdapter.setData(arrayList);
                // getOrNull returns null for an empty list, so no coroutine starts. Otherwise the
                // first tier is handed to SetLoyaltyCoroutine.
                Loyalty loyalty = (Loyalty) CollectionsKt.getOrNull(arrayList, 0);
                if (loyalty != null) {
                    LoyaltyViewModel loyaltyViewModel = fragment.viewModel;
                    if (loyaltyViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // The coroutine runs in the ViewModel's viewModelScope, so it is cancelled
                    // when that ViewModel is cleared, not when the fragment's view goes away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(loyaltyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetLoyaltyCoroutine(loyaltyViewModel, loyalty, null));
                    return;
                }
                return;
            }
            case 24: {
                final CustomerRegistrationActivity activity = (CustomerRegistrationActivity) target;
                ArrayList arrayList = (ArrayList) value;
                int code = CustomerRegistrationActivity.STATE_CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The list holds the customer fields that need a dialog. Null or empty means no
                // dialog.
                if (!(arrayList == null || arrayList.isEmpty())) {
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    String str = "";
                    // More than one field gives the general error text. For example, [FirstName,
                    // Phone] shows customer_registration_error_message.
                    if (arrayList.size() > 1) {
                        str = activity.getString(R.string.customer_registration_error_message);
                    } else {
                        // Exactly one field shows its own text, e.g. [Phone] shows
                        // customer_registration_number and [Birthday] shows
                        // customer_registration_date_birth.
                        CustomerRegistrationViewModel.CustomerField customerField = (CustomerRegistrationViewModel.CustomerField) CollectionsKt.getOrNull(arrayList, 0);
                        if (customerField != null) {
                            switch (customerField) {
                                case FirstName:
                                    str = activity.getString(R.string.customer_registration_name);
                                    break;
                                case LastName:
                                    str = activity.getString(R.string.customer_registration_surname);
                                    break;
                                case Phone:
                                    str = activity.getString(R.string.customer_registration_number);
                                    break;
                                case Birthday:
                                    str = activity.getString(R.string.customer_registration_date_birth);
                                    break;
                                case Gender:
                                    str = activity.getString(R.string.customer_registration_gender);
                                    break;
                            }
                        }
                    }
                    Intrinsics.checkNotNullExpressionValue(str, "if (fields.size > 1){\n  …}\n            }\n        }");
                    // The chosen text is shown under the tag "customerExistsDialog".
                    new CommonDialog(str, null, false, null, 14).show(activity.getSupportFragmentManager(), "customerExistsDialog");
                    return;
                }
                return;
            }
            case 25: {
                final MembershipHistoryFragment fragment = (MembershipHistoryFragment) target;
                ArrayList arrayList = (ArrayList) value;
                int code = MembershipHistoryFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!(arrayList == null || arrayList.isEmpty())) {
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    fragment.adapter.setItems(arrayList);
                    return;
                }
                return;
            }
            case 26: {
                final InstallmentPickerFragment fragment = (InstallmentPickerFragment) target;
                ArrayList arrayList = (ArrayList) value;
                int code = InstallmentPickerFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (!(arrayList == null || arrayList.isEmpty())) {
                    Intrinsics.checkNotNullExpressionValue(arrayList, "it");
                    fragment.adapter.setItems(arrayList);
                    return;
                }
                return;
            }
            case 27: {
                final EvmeTroFragment fragment = (EvmeTroFragment) target;
                Boolean bool = (Boolean) value;
                int code = EvmeTroFragment.NONE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A non-null Boolean tries to move on to the customer picker. First it records the
                // chosen loan in the order data, then it checks that every input field is filled.
                // loading is reset at the end whether or not an activity was attached.
                if (bool != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        EvmeTroViewModel evmeTroViewModel = fragment.viewModel;
                        if (evmeTroViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The selected loan group is read from selectedGroup; when it is null,
                        // both the loan-data step and the field check are skipped.
                        BankLoan bankLoan = (BankLoan) evmeTroViewModel.selectedGroup.getValue();
                        if (bankLoan != null) {
                            Iterable details = bankLoan.getDetails();
                            if (details != null) {
                                // Finds the first detail whose enabled equals Boolean.TRUE. A null
                                // enabled counts as not enabled, and with no match item ends up
                                // null.
                                Iterator iterator = details.iterator();
                                Object item;
                                do {
                                    if (!iterator.hasNext()) {
                                        item = null;
                                        break;
                                    }
                                    item = iterator.next();
                                } while (!Intrinsics.areEqual(((BankLoanDetails) item).enabled, Boolean.TRUE));
                                BankLoanDetails enabledDetails = (BankLoanDetails) item;
                                // Without an enabled detail, setLoanData is not called at all.
                                if (enabledDetails != null) {
                                    MembershipOrderData orderData = fragment.orderData;
                                    EvmeTroViewModel evmeTroViewModel2 = fragment.viewModel;
                                    if (evmeTroViewModel2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    BankLoan bankLoan2 = (BankLoan) evmeTroViewModel2.selectedGroup.getValue();
                                    String id = bankLoan2 != null ? bankLoan2.getUid() : null;
                                    Integer partsCount = enabledDetails.getPartsCount();
                                    EvmeTroViewModel evmeTroViewModel3 = fragment.viewModel;
                                    if (evmeTroViewModel3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    BankLoan bankLoan3 = (BankLoan) evmeTroViewModel3.selectedGroup.getValue();
                                    ArrayList inputFields = bankLoan3 != null ? bankLoan3.getInputFields() : null;
                                    // The loan data combines the group's uid, the enabled detail's
                                    // partsCount and the group's input fields. selectedGroup is
                                    // read again for each part.
                                    orderData.setLoanData(new OrderPackageBankLoan(id, partsCount, inputFields));
                                }
                            }
                        }
                        EvmeTroViewModel evmeTroViewModel4 = fragment.viewModel;
                        if (evmeTroViewModel4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // The same selected group is read once more for the field check.
                        BankLoan bankLoan4 = (BankLoan) evmeTroViewModel4.selectedGroup.getValue();
                        boolean valid;
                        // The first incompletely filled input field stops the check with a dialog.
                        validation:
                        {
                            if (bankLoan4 != null) {
                                Iterable inputFields = bankLoan4.getInputFields();
                                if (inputFields != null) {
                                    for (InputField inputField : (Iterable<InputField>) inputFields) {
                                        String fieldValue = inputField.getValue();
                                        // A field passes only when its value is non-null and its
                                        // length equals getValueLength. The two inner checks only
                                        // let such fields continue. For example, getValueLength 4
                                        // and value "1234" pass, but a value "12" or a null value
                                        // shows the dialog.
                                        if (fieldValue != null && inputField.getValueLength() == fieldValue.length()) {
                                            if (inputField.getValueLength() <= 0) {
                                                continue;
                                            }
                                            String currentValue = inputField.getValue();
                                            if (currentValue != null && currentValue.length() != 0) {
                                                continue;
                                            }
                                        }
                                        String errorText = fragment.getString(R.string.bank_loan_empty_input_error);
                                        Intrinsics.checkNotNullExpressionValue(errorText, "getString(R.string.bank_loan_empty_input_error)");
                                        new CommonDialog(errorText, null, false, null, 14).show(fragment.getChildFragmentManager(), "emptyInputDialog");
                                        valid = false;
                                        break validation;
                                    }
                                }
                            }
                            // Reached when every field passed, or when there is no group or no
                            // input-field list, so the picker still opens in those cases.
                            valid = true;
                        }
                        if (valid) {
                            // The customer picker starts for a result with the fragment's
                            // requestCode, only after the field check has passed.
                            fragment.startActivityForResult(new Intent(activity, CustomerPickerActivity.class), fragment.requestCode);
                        }
                    }
                    EvmeTroViewModel evmeTroViewModel5 = fragment.viewModel;
                    if (evmeTroViewModel5 != null) {
                        // Cleared on every non-null value, including when a dialog stopped the
                        // flow or no activity was attached.
                        evmeTroViewModel5.loading.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 28: {
                final PaymentScheduleFragment fragment = (PaymentScheduleFragment) target;
                Boolean bool = (Boolean) value;
                int code = PaymentScheduleFragment.ZERO_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-null Boolean opens a MultiModeBottomSheet built on this fragment's
                // PaymentScheduleViewModel, then clears isSet.
                if (bool != null) {
                    PaymentScheduleViewModel paymentScheduleViewModel = fragment.viewModel;
                    if (paymentScheduleViewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    new MultiModeBottomSheet(paymentScheduleViewModel).show(fragment.getChildFragmentManager(), "bottomSheet");
                    PaymentScheduleViewModel paymentScheduleViewModel2 = fragment.viewModel;
                    if (paymentScheduleViewModel2 != null) {
                        paymentScheduleViewModel2.isSet.setValue(null);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            default: {
                final MultiModeBottomSheet sheet = (MultiModeBottomSheet) target;
                MembershipPaymentSchedule schedule = (MembershipPaymentSchedule) value;
                int code = MultiModeBottomSheet.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                // A non-null schedule writes its amount into tvAmount; a null schedule leaves the
                // current text as it is.
                if (schedule != null) {
                    ButtonsPanelBinding buttonsPanelBinding = (ButtonsPanelBinding) sheet.binding;
                    if (buttonsPanelBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // When the amount is present it is formatted with PriceFormatter.formatPrice,
                    // using the tvAmount view's context and true as the last argument. A null
                    // amount sets null text, which empties the field.
                    Float amount = schedule.getAmount();
                    String amountText;
                    if (amount != null) {
                        float floatValue = amount;
                        ButtonsPanelBinding currentBinding = (ButtonsPanelBinding) sheet.binding;
                        if (currentBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Context context = currentBinding.tvAmount.getContext();
                        Intrinsics.checkNotNullExpressionValue(context, "binding.tvAmount.context");
                        amountText = PriceFormatter.formatPrice(floatValue, context, true);
                    } else {
                        amountText = null;
                    }
                    buttonsPanelBinding.tvAmount.setText(amountText);
                }
                return;
            }
        }
    }
}
