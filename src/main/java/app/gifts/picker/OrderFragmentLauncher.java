/*
 * Observes gift picker LiveData on behalf of GiftPickerFragment, with mode chosen at construction.
 * Mode 0 takes a selection list and refreshes the fragment's adapter. Any other mode reacts to a
 * non-null Boolean: it copies the view model's gift selections into the fragment's order data,
 * serializes that data as JSON into a bundle, and opens the membership order or installment screen
 * based on the order scenario and payment type. After that, it resets the view model's order,
 * isLoading and isSubmitted to null, whether the Boolean was true or false and whether or not a
 * screen opened.
 */
package app.gifts.picker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;
import androidx.recyclerview.widget.r;

import util.PriceFormatter;

import hammer.system.onsport.navigation.HostActivity;

import app.model.MembershipGiftGroup;
import app.model.MembershipPriceItem;
import app.model.MembershipPriceItemGift;
import app.model.PaymentMethod;

import java.util.ArrayList;

import app.membership6.MembershipOrderData;
import app.membership6.OrderScenario;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

import kotlin.jvm.internal.Intrinsics;

public final class OrderFragmentLauncher implements Observer {
    public final int mode;
    public final GiftPickerFragment fragment;

    public OrderFragmentLauncher(GiftPickerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        GiftPickerFragment giftPickerFragment = this.fragment;
        switch (mode) {
            case 0: {
                ArrayList selections = (ArrayList) value;
                // Ensures the fragment class is initialized.
                int clinit = GiftPickerFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(giftPickerFragment, "this$0");
                // A null list is ignored. Any non-null list redraws every row rather than specific
                // positions.
                if (selections != null) {
                    giftPickerFragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                Boolean bool = (Boolean) value;
                // Ensures the fragment class is initialized.
                int clinit = GiftPickerFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(giftPickerFragment, "this$0");
                if (bool != null) {
                    FragmentActivity activity = giftPickerFragment.getActivity();
                    // The labeled block lets each path jump straight to the view model reset
                    // below. That reset therefore also runs when the activity is null or no screen
                    // is launched.
                    launch: {
                        if (activity != null) {
                            Bundle bundle = new Bundle();
                            MembershipOrderData membershipOrderData = giftPickerFragment.orderData;
                            if (membershipOrderData != null) {
                                ArrayList<GiftViewModel.GiftGroupSelection> list;
                                // When isInitialized is true, an empty selection list is stored.
                                // Otherwise the view model must already be set, or an
                                // uninitialized-property exception is thrown.
                                if (giftPickerFragment.isInitialized) {
                                    list = new ArrayList<>();
                                } else {
                                    GiftViewModel giftViewModel = giftPickerFragment.viewModel;
                                    if (giftViewModel == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    // This is null if the selections LiveData has no value yet.
                                    list = giftViewModel.selections.getValue();
                                }
                                membershipOrderData.setSelectedGifts(list);
                            }
                            MembershipOrderData membershipOrderData2 = giftPickerFragment.orderData;
                            if (membershipOrderData2 != null) {
                                ArrayList<MembershipGiftGroup> giftGroups;
                                if (giftPickerFragment.isInitialized) {
                                    giftGroups = new ArrayList<>();
                                } else {
                                    GiftViewModel giftViewModel2 = giftPickerFragment.viewModel;
                                    if (giftViewModel2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                        throw null;
                                    }
                                    // Each selection becomes a new MembershipGiftGroup that keeps
                                    // the group's uid, name, type and discount uid but carries the
                                    // selection's limit and a copy of its selected items. Example:
                                    // a selection with limit 2 and one chosen gift yields a group
                                    // holding limit 2 and a one-item list.
                                    giftGroups = new ArrayList<>();
                                    ArrayList<GiftViewModel.GiftGroupSelection> currentSelections = giftViewModel2.selections.getValue();
                                    if (currentSelections != null) {
                                        for (GiftViewModel.GiftGroupSelection giftGroupSelection : currentSelections) {
                                            ArrayList<MembershipPriceItemGift> selectedItems = new ArrayList<>();
                                            selectedItems.addAll(giftGroupSelection.selectedItems);
                                            MembershipGiftGroup membershipGiftGroup = giftGroupSelection.giftGroup;
                                            giftGroups.add(new MembershipGiftGroup(membershipGiftGroup.getUidGiftGroup(), membershipGiftGroup.getNameGiftGroup(), giftGroupSelection.limit, selectedItems, membershipGiftGroup.getTypeGiftGroup(), membershipGiftGroup.getUidDiscount()));
                                        }
                                    }
                                }
                                membershipOrderData2.setGiftGroups(giftGroups);
                            }
                            // Serialization happens after both setters have run, so the JSON in
                            // the bundle carries the updated selections and gift groups.
                            bundle.putString("orderDataJson", PriceFormatter.toJson(giftPickerFragment.orderData));
                            MembershipOrderData membershipOrderData3 = giftPickerFragment.orderData;
                            if (membershipOrderData3 != null) {
                                // Only the bankLoan and default_ scenarios open a screen. Any
                                // other scenario, or a null one, goes straight to the reset.
                                OrderScenario orderScenario = membershipOrderData3.getOrderScenario();
                                if (orderScenario != null) {
                                    Screen screen;
                                    Intent intent;
                                    switch (orderScenario) {
                                        case bankLoan: {
                                            screen = Screen.MembershipOrder;
                                            ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                                            intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                                                    HostActivity.class, "fragmentType", screen);
                                            // When this check returns true, only an error is
                                            // logged and no screen is opened.
                                            if (q_2.i(intent, "activityAnimation", transition, screen)) {
                                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                                                break launch;
                                            }
                                            // If the activity is already a HostActivity, the
                                            // screen and bundle are handed to it through y.m and
                                            // no new activity is started. Otherwise the plain
                                            // break falls through to the intent launch below.
                                            if (activity instanceof HostActivity) {
                                                y.m((HostActivity) activity, screen, bundle, false, false);
                                                break launch;
                                            }
                                            break;
                                        }
                                        case default_: {
                                            MembershipOrderData membershipOrderData4 = giftPickerFragment.orderData;
                                            MembershipPriceItem membershipPriceItem;
                                            PaymentMethod paymentType;
                                            if (membershipOrderData4 != null && (membershipPriceItem = membershipOrderData4.getMembershipPriceItem()) != null) {
                                                paymentType = membershipPriceItem.getPaymentType();
                                            } else {
                                                paymentType = null;
                                            }
                                            // An installment payment routes to the Installment
                                            // screen. Any other payment type, or a missing order
                                            // or price item, uses MembershipOrder.
                                            if (paymentType == PaymentMethod.installment) {
                                                screen = Screen.Installment;
                                            } else {
                                                screen = Screen.MembershipOrder;
                                            }
                                            ScreenTransition transition = ScreenTransition.SlideInFromBottom;
                                            intent = r.c(screen, "fragmentType", transition, "activityAnimation", activity,
                                                    HostActivity.class, "fragmentType", screen);
                                            if (q_2.i(intent, "activityAnimation", transition, screen)) {
                                                Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                                                break launch;
                                            }
                                            if (activity instanceof HostActivity) {
                                                y.m((HostActivity) activity, screen, bundle, false, false);
                                                break launch;
                                            }
                                            break;
                                        }
                                        default:
                                            break launch;
                                    }
                                    // Reached only through a plain break inside a case, which
                                    // means the activity is not a HostActivity and intent has been
                                    // assigned. The bundle and both visibility flags travel as
                                    // intent extras.
                                    intent.putExtra("bundle", bundle);
                                    intent.putExtra("hideBackButton", false);
                                    intent.putExtra("hideActionBar", false);
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    }
                    GiftViewModel giftViewModel3 = giftPickerFragment.viewModel;
                    if (giftViewModel3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    // All three values are cleared even when orderData, the scenario or the
                    // activity was null.
                    giftViewModel3.order.setValue(null);
                    giftViewModel3.isLoading.setValue(null);
                    giftViewModel3.isSubmitted.setValue(null);
                }
                return;
            }
        }
    }
}
