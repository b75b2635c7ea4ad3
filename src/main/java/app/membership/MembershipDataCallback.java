/*
 * Handles successful Volley responses for MembershipViewModel, with type choosing the payload.
 * Type 0 takes a membership list and selects its first entry. Any other type takes a
 * MembershipGiftItem and publishes three LiveData values from it: services sorted by
 * PriceComparator, non-discount gifts and discount gifts, then sets hasError when it held neither
 * gifts nor services. Both paths first set isLoading2 to false.
 */
package app.membership;

import androidx.lifecycle.MutableLiveData;

import app.model.MembershipGift;
import app.model.MembershipGiftItem;
import app.model.MembershipService;
import app.model.ProductType;


import com.android.volley.Response;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class MembershipDataCallback implements Response.Listener {
    public final int type;
    public final MembershipViewModel viewModel;

    public MembershipDataCallback(MembershipViewModel viewModel, int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onResponse(Object obj) {
        MembershipViewModel membershipViewModel = this.viewModel;
        switch (this.type) {
            case 0: {
                ArrayList membershipList = (ArrayList) obj;
                membershipViewModel.isLoading2.set(false);
                MutableLiveData selectedMembership = membershipViewModel.selectedMembership;
                // An empty list sets the selection to null rather than keeping the previous one.
                selectedMembership.setValue(CollectionsKt.firstOrNull(membershipList));
                return;
            }
            default: {
                MembershipGiftItem membershipGiftItem = (MembershipGiftItem) obj;
                membershipViewModel.isLoading2.set(false);
                ArrayList<MembershipService> serviceList = membershipGiftItem.getServiceList();
                if (serviceList != null) {
                    // sortedWith returns a new list ordered by service type, copied into an
                    // ArrayList; a null service list leaves memberships as it was.
                    membershipViewModel.memberships.setValue(new ArrayList(CollectionsKt.sortedWith(serviceList, new PriceComparator<>())));
                }
                // The same gift list is split twice by type, keeping order: gifts [A discount, B
                // other, C discount] give giftList [B] and serviceGiftList [A, C].
                if (membershipGiftItem.getGiftList() != null) {
                    MutableLiveData giftLiveData = membershipViewModel.giftList;
                    Iterable<MembershipGift> giftList = membershipGiftItem.getGiftList();
                    ArrayList otherGifts = null;
                    if (giftList != null) {
                        otherGifts = new ArrayList();
                        for (MembershipGift membershipGift : giftList) {
                            // Types are compared by identity, so a gift with a null type lands
                            // among the non-discount gifts.
                            if (membershipGift.getType() != ProductType.discount) {
                                otherGifts.add(membershipGift);
                            }
                        }
                    }
                    giftLiveData.setValue(new ArrayList(otherGifts));
                }
                if (membershipGiftItem.getGiftList() != null) {
                    MutableLiveData serviceGiftLiveData = membershipViewModel.serviceGiftList;
                    Iterable<MembershipGift> giftList2 = membershipGiftItem.getGiftList();
                    ArrayList discountGifts = null;
                    if (giftList2 != null) {
                        discountGifts = new ArrayList();
                        for (MembershipGift membershipGift2 : giftList2) {
                            if (membershipGift2.getType() == ProductType.discount) {
                                discountGifts.add(membershipGift2);
                            }
                        }
                    }
                    serviceGiftLiveData.setValue(new ArrayList(discountGifts));
                }
                Collection giftList3 = membershipGiftItem.getGiftList();
                Collection serviceList2;
                // hasError is only set here, never cleared: it becomes true when gifts and
                // services are both null or empty, and is left as it was otherwise.
                if ((giftList3 == null || giftList3.isEmpty()) && ((serviceList2 = membershipGiftItem.getServiceList()) == null || serviceList2.isEmpty())) {
                    membershipViewModel.hasError.set(true);
                    return;
                }
                return;
            }
        }
    }
}
