/*
 * Reacts to LiveData values for the membership details screen, with kind choosing one of three
 * handlers that all act on the same fragment. Kind 0 takes the contract's price info, shows or
 * hides the services, payment schedule and gym sections, and fills their adapters and labels. Kind
 * 1 opens the customer picker for a result. Any other kind stores the chosen order scenario and
 * the customer data in the fragment's order data and opens the next screen with that data as JSON.
 * Every handler ignores a null value, so the view model can reset its event values to null without
 * setting anything off.
 */
package membership2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import com.nfg.fizkult.R;

import app.ui.common.GymNameTransform;

import app.binding.DetailScreenBinding;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

import app.model.MembershipGym;
import app.model.MembershipPriceInfo;
import app.model.PaymentSchedule;

import app.membership6.MembershipOrderData;
import app.membership6.OrderScenario;
import app.membership7.MembershipPriceListViewModel;

import app.observers.AvailableFeaturesViewModel;

import util.PriceFormatter;
import kotlin.jvm.internal.Intrinsics;
import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FragmentEventObserver implements Observer {
    // Selects which of the fragment's observations this instance handles
    public final int kind;
    /**
     * Fragment whose binding, adapters, view model and order data every branch reads or writes.
     * Each access to binding or viewModel checks for null and throws Kotlin's
     * UninitializedPropertyAccessException, so values must not arrive before the fragment has set
     * both.
     */
    public final MembershipDetailsFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        MembershipDetailsFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                MembershipPriceInfo membershipPriceInfo = (MembershipPriceInfo) obj;
                int i2 = MembershipDetailsFragment.REQUEST_CODE_BASE;
                if (membershipPriceInfo != null) {
                    // Only an explicit false counts as unavailable; a null availability posts no
                    // error, and the rest of the screen is filled either way.
                    if (Intrinsics.areEqual(membershipPriceInfo.getAvailable(), Boolean.FALSE)) {
                        AvailableFeaturesViewModel availableFeaturesViewModel = fragment.viewModel;
                        if (availableFeaturesViewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        availableFeaturesViewModel.postError(fragment.getString(R.string.buy_membership_details_contract_unavailable_alert));
                    }
                    // A null or empty service list hides the services list and its footer
                    // together. 8 is View.GONE, so the hidden views take no space, and the 0 used
                    // below is View.VISIBLE.
                    if (membershipPriceInfo.getServiceList() == null || membershipPriceInfo.getServiceList().isEmpty()) {
                        DetailScreenBinding detailScreenBinding = fragment.binding;
                        if (detailScreenBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding.listOne.setVisibility(8);
                        DetailScreenBinding detailScreenBinding2 = fragment.binding;
                        if (detailScreenBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding2.footerTwo.setVisibility(8);
                    } else {
                        DetailScreenBinding detailScreenBinding3 = fragment.binding;
                        if (detailScreenBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding3.listOne.setVisibility(0);
                        DetailScreenBinding detailScreenBinding4 = fragment.binding;
                        if (detailScreenBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding4.footerTwo.setVisibility(0);
                        // Items reach the adapter only when the section is shown, so a hidden
                        // section keeps whatever items it last had.
                        fragment.serviceAdapter.setItems(membershipPriceInfo.getServiceList());
                    }
                    // The schedule is only shown for recurring payments with more than one entry
                    if (membershipPriceInfo.getPaymentSchedule() == null || membershipPriceInfo.getPaymentSchedule().isEmpty() || membershipPriceInfo.getPaymentSchedule().size() == 1 || membershipPriceInfo.getPaymentType() != MembershipPriceListViewModel.PaymentType.Recaring.getPaymentType()) {
                        // Existing data can still be hidden: a schedule of exactly one entry, or
                        // two entries with any payment type other than recurring, leaves both the
                        // list and its footer gone.
                        DetailScreenBinding detailScreenBinding5 = fragment.binding;
                        if (detailScreenBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding5.listFour.setVisibility(8);
                        DetailScreenBinding detailScreenBinding6 = fragment.binding;
                        if (detailScreenBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding6.footerFive.setVisibility(8);
                    } else {
                        DetailScreenBinding detailScreenBinding7 = fragment.binding;
                        if (detailScreenBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding7.listFour.setVisibility(0);
                        DetailScreenBinding detailScreenBinding8 = fragment.binding;
                        if (detailScreenBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        detailScreenBinding8.footerFive.setVisibility(0);
                        fragment.paymentScheduleAdapter.setItems(membershipPriceInfo.getPaymentSchedule());
                    }
                    // getContext returns null while the fragment is detached; the gym label is
                    // then left unchanged, as it also is when the gym list is null.
                    Context context = fragment.getContext();
                    if (context != null) {
                        ArrayList<MembershipGym> gymList = membershipPriceInfo.getGymList();
                        if (gymList != null) {
                            ArrayList gyms = (ArrayList) CollectionsKt.toMutableList(gymList);
                            DetailScreenBinding detailScreenBinding9 = fragment.binding;
                            if (detailScreenBinding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ArrayList arrayList = new ArrayList(gyms);
                            String str;
                            // Show the first two gyms and a count of the rest
                            if (arrayList.size() > 2) {
                                // Each gym is turned into text by GymNameTransform. The and_more
                                // text is passed as the postfix, so it is appended straight after
                                // the second name with no separator: with gyms A to E the label
                                // reads "A, B" followed by that text.
                                List firstGyms = CollectionsKt.take(arrayList, 2);
                                String string = context.getString(R.string.and_more);
                                Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.and_more)");
                                // The number given to the and_more string is the count of gyms not
                                // named. With 5 gyms, two names are shown and 3 is passed.
                                str = CollectionsKt.joinToString(firstGyms, ", ", "", y.h(new Object[]{Integer.valueOf(arrayList.size() - 2)}, 1, string, "format(format, *args)"), -1, "...", GymNameTransform.INSTANCE);
                            } else {
                                // Two or fewer gyms are all listed. Limit -1 means joinToString
                                // never truncates, so the "..." marker never appears, and an empty
                                // gym list gives an empty label.
                                str = CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", GymNameTransform.INSTANCE);
                            }
                            detailScreenBinding9.labelTwo.setText(str);
                        }
                    }
                    ArrayList<PaymentSchedule> paymentSchedule = membershipPriceInfo.getPaymentSchedule();
                    if (paymentSchedule != null) {
                        CollectionsKt.toMutableList(paymentSchedule);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Boolean it = (Boolean) obj;
                int i3 = MembershipDetailsFragment.REQUEST_CODE_BASE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any non-null Boolean opens the customer picker. The result comes back to the
                // fragment under belnoTixRequestCode.
                if (it != null) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        // The picker is only started when an activity is attached, but the events
                        // below are cleared in both cases.
                        fragment.startActivityForResult(new Intent(activity, CustomerPickerActivity.class), fragment.belnoTixRequestCode);
                    }
                    MembershipViewModel membershipViewModel = fragment.viewModel;
                    if (membershipViewModel != null) {
                        // Resets the four event values to null. LiveData redelivers its latest
                        // value to a new observer, so without this a recreated view would open the
                        // picker again; the null delivered now is ignored by the check above.
                        membershipViewModel.clearPendingEvents();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            default:
                // Any kind other than 0 and 1 lands here, so a new kind must be handled before
                // this branch, or its value will be cast to OrderScenario.
                OrderScenario orderScenario = (OrderScenario) obj;
                int i4 = MembershipDetailsFragment.REQUEST_CODE_BASE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (orderScenario != null) {
                    FragmentActivity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        Bundle bundle = new Bundle();
                        // The scenario and customer data must be stored before the order data is
                        // serialized below, or the JSON sent to the next screen would lack them.
                        fragment.orderData.setOrderScenario(orderScenario);
                        MembershipOrderData membershipOrderData = fragment.orderData;
                        MembershipViewModel membershipViewModel2 = fragment.viewModel;
                        if (membershipViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Stores the current customer summary, which is null if no value has been
                        // posted yet.
                        membershipOrderData.setCustomerData(membershipViewModel2.customerSummary.getValue());
                        // The whole order data travels to the next screen as one JSON string under
                        // orderDataJson in the bundle.
                        bundle.putString("orderDataJson", PriceFormatter.toJson(fragment.orderData));
                        // bankLoan opens the BankLoan screen and every other scenario opens
                        // OfferData; the two launch paths are otherwise identical.
                        if (orderScenario == OrderScenario.bankLoan) {
                            Screen screen = Screen.BankLoan;
                            ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                            Intent intent = r.c(screen, "fragmentType", screenTransition, "activityAnimation", activity2, HostActivity.class, "fragmentType", screen);
                            // When this check on the intent returns true nothing is opened and
                            // only an error is logged.
                            if (q_2.i(intent, "activityAnimation", screenTransition, screen)) {
                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                                return;
                            } else if (activity2 instanceof HostActivity) {
                                // Inside a HostActivity the bundle is handed to y.m instead of
                                // starting a new activity.
                                y.m((HostActivity) activity2, screen, bundle, false, false);
                                return;
                            } else {
                                // Outside a HostActivity a new HostActivity is started, carrying
                                // the bundle and both hide flags set to false as extras.
                                intent.putExtra("bundle", bundle);
                                intent.putExtra("hideBackButton", false);
                                intent.putExtra("hideActionBar", false);
                                activity2.startActivity(intent);
                                return;
                            }
                        }
                        Screen screen2 = Screen.OfferData;
                        ScreenTransition screenTransition2 = ScreenTransition.SlideInFromBottom;
                        Intent intent2 = r.c(screen2, "fragmentType", screenTransition2, "activityAnimation", activity2, HostActivity.class, "fragmentType", screen2);
                        if (q_2.i(intent2, "activityAnimation", screenTransition2, screen2)) {
                            Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                            return;
                        } else if (activity2 instanceof HostActivity) {
                            y.m((HostActivity) activity2, screen2, bundle, false, false);
                            return;
                        } else {
                            intent2.putExtra("bundle", bundle);
                            intent2.putExtra("hideBackButton", false);
                            intent2.putExtra("hideActionBar", false);
                            activity2.startActivity(intent2);
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }

    /**
     * kind fixes the handler for the observer's whole lifetime, and every branch works on this one
     * fragment instance.
     */
    public FragmentEventObserver(MembershipDetailsFragment membershipDetailsFragment, int kind) {
        this.kind = kind;
        this.fragment = membershipDetailsFragment;
    }
}
