/*
 * Observes two MembershipOrderFragment streams, picked by kind. Kind 0 gets a MembershipOrderData.
 * For each selected gift group it trims the first access-type gift's gym list to the gyms picked
 * in that group. It then shows the payment-schedule header and fills the adapter only for a
 * recurring plan with a schedule of more than one payment; otherwise it hides the header. Any
 * other kind gets a Boolean. When that value is non-null it shows the payment success dialog and
 * resets the view model's paymentPreparation and noPaymentNeeded to null. Both paths throw if the
 * fragment's binding or viewModel is not set yet.
 */
package app.membership6;

import androidx.lifecycle.Observer;

import app.binding.ListFooterBindingBase;

import app.gifts.picker.GiftViewModel;

import app.model.MembershipPriceInfo;
import app.model.MembershipPriceItemGift;
import app.model.PaymentSchedule;
import app.model.ProductType;
import app.model.GymId;

import app.membership7.MembershipPriceListViewModel;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class MembershipGiftObserver implements Observer {

    /**
     * 0 selects the order-data branch; any other value selects the payment-completed branch.
     */
    public final int kind;

    public final MembershipOrderFragment fragment;

    @Override
    public final void onChanged(Object obj) {
        MembershipOrderFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                MembershipOrderData orderData = (MembershipOrderData) obj;
                if (orderData != null) {
                    Iterable<GiftViewModel.GiftGroupSelection> selectedGifts = orderData.getSelectedGifts();
                    boolean singlePayment = true;
                    if (selectedGifts != null) {
                        ArrayList gifts = new ArrayList<>();
                        for (GiftViewModel.GiftGroupSelection selection : selectedGifts) {
                            Iterator<MembershipPriceItemGift> iterator = selection.selectedItems.iterator();
                            MembershipPriceItemGift accessGift;
                            // Scans selectedItems for the first gift whose type is
                            // ProductType.access. If the iterator runs out, accessGift ends as
                            // null and the gym trimming below is skipped.
                            do {
                                if (!iterator.hasNext()) {
                                    accessGift = null;
                                    break;
                                }
                                accessGift = iterator.next();
                            } while (accessGift.getGiftType() != ProductType.access);

                            if (accessGift != null) {
                                Iterable gymList = accessGift.getGymList();
                                if (gymList != null) {
                                    // keep only the gyms picked in this selection
                                    ArrayList filtered = new ArrayList<>();
                                    for (Object item : gymList) {
                                        GymId gym = (GymId) item;
                                        // A gym is kept only when its uid appears in
                                        // selection.messages. A null gym is tested as a null uid.
                                        // Example: gyms A, B, C with messages [B] leaves only B.
                                        if (CollectionsKt.contains(selection.messages, gym != null ? gym.getUid() : null)) {
                                            filtered.add(item);
                                        }
                                    }
                                    // Clears and refills the list that getGymList returns instead
                                    // of replacing it, so the gift object itself carries the
                                    // trimmed list afterwards.
                                    accessGift.getGymList().clear();
                                    accessGift.getGymList().addAll(filtered);
                                }
                            }

                            // Every selected item of the group is collected, not just the access
                            // gift.
                            gifts.addAll(selection.selectedItems);
                        }
                    }

                    MembershipPriceInfo priceInfo = orderData.getMembershipPriceItemInfo();
                    Collection schedule;
                    if (priceInfo != null) {
                        schedule = priceInfo.getPaymentSchedule();
                    } else {
                        schedule = null;
                    }

                    // A missing or empty schedule goes straight to hiding the header at the end.
                    if (schedule != null && !schedule.isEmpty()) {
                        MembershipPriceInfo priceInfo1 = orderData.getMembershipPriceItemInfo();
                        ArrayList<PaymentSchedule> payments;
                        // singlePayment stays true only when the schedule holds exactly one
                        // payment. Example: three payments set it to false, and one payment keeps
                        // it true, which leads to hiding the header.
                        if (priceInfo1 == null || (payments = priceInfo1.getPaymentSchedule()) == null || payments.size() != 1) {
                            singlePayment = false;
                        }

                        if (!singlePayment) {
                            MembershipPriceInfo priceInfo2 = orderData.getMembershipPriceItemInfo();
                            // a recurring plan with several payments shows its schedule
                            if ((priceInfo2 != null ? priceInfo2.getPaymentType() : null) == MembershipPriceListViewModel.PaymentType.Recaring.getPaymentType()) {
                                MembershipPriceInfo priceInfo3 = orderData.getMembershipPriceItemInfo();
                                if (priceInfo3 != null) {
                                    ArrayList<PaymentSchedule> paymentSchedule = priceInfo3.getPaymentSchedule();
                                    if (paymentSchedule != null) {
                                        ListFooterBindingBase binding = fragment.binding;
                                        if (binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        }

                                        binding.detailsHeader.setVisibility(0);
                                        fragment.adapter.setItems(paymentSchedule);
                                        return;
                                    }
                                }

                                // If the price info has gone null here, the method returns without
                                // changing the header's visibility.
                                return;
                            }
                        }
                    }

                    ListFooterBindingBase binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                    }

                    // 8 is GONE; this hides the header for single-payment, non-recurring and
                    // scheduleless orders.
                    binding.detailsHeader.setVisibility(8);
                }
                return;
            }
            default: {
                Boolean paid = (Boolean) obj;
                // A null value is ignored, so the reset below does not show the dialog again.
                if (paid != null) {
                    fragment.showPaymentSuccessDialog();
                    PaymentViewModel vm = fragment.viewModel;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    }

                    vm.paymentPreparation.setValue(null);
                    vm.noPaymentNeeded.setValue(null);
                }
                return;
            }
        }
    }

    public MembershipGiftObserver(MembershipOrderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
