/*
 * Keeps the state of a gift picker: one GiftGroupSelection per gift group, each counting chosen
 * gifts against that group's limit. selectGift finds the selection whose group uid matches, or
 * creates one when the group has an available quantity, and then passes the message list on. A
 * non-empty message list adds the group's first access-type gift and counts it once per message;
 * an empty list takes that gift out again. The selection list is changed in place and then set
 * again so that observers see the change.
 */
package app.gifts.picker;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.model.MembershipGiftGroup;
import app.model.MembershipPriceItemGift;
import app.model.ProductType;
import app.observers.AvailableFeaturesViewModel;

import hammer.system.onsport.models.CustomerOrderRequestObject;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GiftViewModel extends AvailableFeaturesViewModel {
    /**
     * One entry per gift group uid. The constructor seeds an empty list, and selectGift depends on
     * that list being present when it adds new selections.
     */
    public final MutableLiveData<ArrayList<GiftGroupSelection>> selections = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<MembershipGiftGroup>> giftGroups = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<CustomerOrderRequestObject> order = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSubmitted = new MutableLiveData<>();

    /**
     * selectedCount is not selectedItems.size(): an access-type gift adds one count for each
     * current message, and any other gift adds one.
     */
    public static final class GiftGroupSelection {
        public int selectedCount;
        public final MembershipGiftGroup giftGroup;
        public final int limit;
        public final ArrayList<MembershipPriceItemGift> selectedItems;
        public final ArrayList<String> messages;

        public GiftGroupSelection(MembershipGiftGroup membershipGiftGroup, int limit) {
            Intrinsics.checkNotNullParameter(membershipGiftGroup, "giftGroup");
            this.giftGroup = membershipGiftGroup;
            this.limit = limit;
            this.selectedItems = new ArrayList<>();
            this.messages = new ArrayList<>();
        }

        public final void toggleItem(MembershipPriceItemGift membershipPriceItemGift) {
            // A full selection blocks only new gifts, so gifts already chosen can still be toggled
            // off. With limit 2 and count 2, a third gift is ignored, but either chosen gift can
            // be removed.
            if (this.selectedCount >= this.limit && !this.selectedItems.contains(membershipPriceItemGift)) {
                return;
            }
            // An access gift is added again even when it is already present. With three messages
            // it adds 3 to the count. Any other gift toggles: it adds 1 when absent and removes 1
            // when present.
            if (!this.selectedItems.contains(membershipPriceItemGift) || membershipPriceItemGift.getGiftType() == ProductType.access) {
                this.selectedItems.add(membershipPriceItemGift);
                this.selectedCount += membershipPriceItemGift.getGiftType() == ProductType.access ? this.messages.size() : 1;
            } else {
                this.selectedItems.remove(membershipPriceItemGift);
                this.selectedCount--;
            }
        }

        public final void setMessages(ArrayList<String> list) {
            ArrayList<String> messages = this.messages;
            // The old message count is kept so the empty-list branch can subtract exactly what the
            // access gift added.
            int size = messages.size();
            messages.clear();
            messages.addAll(list);
            // With messages present, the first access-type gift in the group goes through
            // toggleItem and adds messages.size() to the count. With two messages, the count rises
            // by 2, unless the limit is already reached.
            if (messages.size() > 0) {
                Iterable gifts = this.giftGroup.getGiftGroupList();
                if (gifts != null) {
                    MembershipPriceItemGift accessGift = null;
                    for (Object next : gifts) {
                        MembershipPriceItemGift item = (MembershipPriceItemGift) next;
                        if ((item != null ? item.getGiftType() : null) == ProductType.access) {
                            accessGift = item;
                            break;
                        }
                    }
                    if (accessGift != null) {
                        toggleItem(accessGift);
                    }
                }
                return;
            }
            // With no messages, the first selected access gift is dropped and the previous message
            // count is taken back. With three old messages and a count of 3, the count returns to
            // 0.
            MembershipPriceItemGift accessItem = null;
            for (MembershipPriceItemGift item : this.selectedItems) {
                if (item.getGiftType() == ProductType.access) {
                    accessItem = item;
                    break;
                }
            }
            if (accessItem != null) {
                this.selectedItems.remove(accessItem);
                this.selectedCount -= size;
            }
        }
    }

    /**
     * Called with a group and its messages. The selection for that group is created or updated,
     * and then the list is published again.
     */
    public final void selectGift(MembershipGiftGroup giftGroup, ArrayList<String> list) {
        Intrinsics.checkNotNullParameter(giftGroup, "giftGroup");
        MutableLiveData<ArrayList<GiftGroupSelection>> selections = this.selections;
        ArrayList<GiftGroupSelection> current = (ArrayList<GiftGroupSelection>) selections.getValue();
        GiftGroupSelection existing = null;
        if (current != null) {
            for (GiftGroupSelection selection : current) {
                if (Intrinsics.areEqual(selection.giftGroup.getUidGiftGroup(), giftGroup.getUidGiftGroup())) {
                    existing = selection;
                    break;
                }
            }
        }
        if (existing == null) {
            // A group without an available quantity gets no selection, so later findSelection
            // calls for its uid return null.
            Number quantity = giftGroup.getAvailableQuantity();
            if (quantity != null) {
                GiftGroupSelection selection = new GiftGroupSelection(giftGroup, giftGroup.getAvailableQuantity());
                selection.setMessages(list);
                ArrayList<GiftGroupSelection> gifts = (ArrayList<GiftGroupSelection>) selections.getValue();
                // The new selection is added to the live list in place. No new list is built here.
                if (gifts != null) {
                    gifts.add(selection);
                }
            }
        } else {
            existing.setMessages(list);
        }
        // Setting the same list instance again still dispatches it, so observers redraw after the
        // in-place change.
        selections.setValue(selections.getValue());
    }

    public GiftViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.selections.setValue(new ArrayList<>());
    }

    /**
     * The groups come with the order data, so a reload posts them again. A missing or empty list
     * keeps the error state shown.
     */
    public final void getGifts() {
        ArrayList<MembershipGiftGroup> groups = this.giftGroups.getValue();
        // The error flag is true when the list is null or empty, and false otherwise.
        this.hasError.set(groups == null || groups.isEmpty());
        this.giftGroups.setValue(groups);
    }

    /**
     * Searches the selections in order by group uid and returns the first match. It returns null
     * when nothing matches or the list is unset.
     */
    public final GiftGroupSelection findSelection(String uid) {
        ArrayList<GiftGroupSelection> list = (ArrayList<GiftGroupSelection>) this.selections.getValue();
        if (list != null) {
            for (GiftGroupSelection selection : list) {
                if (Intrinsics.areEqual(selection.giftGroup.getUidGiftGroup(), uid)) {
                    return selection;
                }
            }
        }
        return null;
    }
}
