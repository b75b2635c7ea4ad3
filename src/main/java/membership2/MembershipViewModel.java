/*
 * Holds the state of the membership details screen in LiveData: the contract, the selected item,
 * the gift entries built from the contract, the customer summary and several one-shot event
 * values. buildGiftList turns a contract's gift groups into flat GiftListItem entries for the
 * screen's lists. clearPendingEvents resets four event values to null after the fragment has acted
 * on them, and the observers skip those nulls.
 */
package membership2;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.model.BuyMembershipSection;
import app.model.MembershipGiftGroup;
import app.model.MembershipPriceInfo;
import app.model.MembershipPriceItem;
import app.model.MembershipPriceItemGift;
import app.model.MembershipPriceItemRequest;
import app.model.ProductType;
import app.model.GymId;

import app.membership6.OrderScenario;

import app.observers.AvailableFeaturesViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;

public final class MembershipViewModel extends AvailableFeaturesViewModel {
    /**
     * Latest contract passed to buildGiftList; it is also read directly when the gym list screen
     * is opened.
     */
    public final MutableLiveData<MembershipPriceInfo> contract;
    public MembershipPriceItemRequest cart;
    public final MutableLiveData<Boolean> clientPickRequested;
    public final MutableLiveData<GymId> customerSummary;
    public final MutableLiveData<MembershipPriceItem> details;
    public final MutableLiveData<Boolean> emptyCustomerAlert;
    public final MutableLiveData<ArrayList<GiftListItem>> giftItems;
    public final MutableLiveData<Boolean> gymListRequested;
    public final MutableLiveData<OrderScenario> paymentMethod;
    public final MutableLiveData<Boolean> clubPickRequested;
    public String selectedId;

    /**
     * One row in the gift or discount lists; equals and hashCode both cover all four fields.
     */
    public static final class GiftListItem {
        public final String sectionTitle;
        public final String title;
        public final String description;
        /**
         * Null for gift-choice entries, which keeps them out of the discount list.
         */
        public final ProductType type;

        public GiftListItem(String str, String str2, String str3, ProductType productType) {
            this.sectionTitle = str;
            this.title = str2;
            this.description = str3;
            this.type = productType;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof GiftListItem)) {
                return false;
            }
            GiftListItem giftListItem = (GiftListItem) obj;
            if (!Intrinsics.areEqual(this.sectionTitle, giftListItem.sectionTitle) || !Intrinsics.areEqual(this.title, giftListItem.title) || !Intrinsics.areEqual(this.description, giftListItem.description) || this.type != giftListItem.type) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            String str = this.sectionTitle;
            int i = 0;
            // Fields are combined left to right with multiplier 31, and a null field counts as 0,
            // so an item with all four fields null hashes to 0.
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.title;
            int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.description;
            int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
            ProductType productType = this.type;
            if (productType != null) {
                i = productType.hashCode();
            }
            return hashCode3 + i;
        }

        @Override
        public final String toString() {
            return "GiftListItem(sectionTitle=" + this.sectionTitle + ", title=" + this.title + ", description=" + this.description + ", type=" + this.type + ")";
        }
    }

    public MembershipViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.details = new MutableLiveData<>();
        this.contract = new MutableLiveData<>();
        this.customerSummary = new MutableLiveData<>();
        this.gymListRequested = new MutableLiveData<>();
        this.clubPickRequested = new MutableLiveData<>();
        this.giftItems = new MutableLiveData<>();
        this.clientPickRequested = new MutableLiveData<>();
        this.paymentMethod = new MutableLiveData<>();
        this.emptyCustomerAlert = new MutableLiveData<>();
    }

    public final void buildGiftList(MembershipPriceInfo membershipPriceInfo) {
        Intrinsics.checkNotNullParameter(membershipPriceInfo, "item");
        // setValue has to run on the main thread, so this method does too. The contract is
        // published before the gift entries are built.
        this.contract.setValue(membershipPriceInfo);
        ArrayList<GiftListItem> arrayList = new ArrayList<>();
        ArrayList giftGroups = membershipPriceInfo.getGiftList() != null ? (ArrayList) CollectionsKt.toMutableList(membershipPriceInfo.getGiftList()) : null;
        // sortedWith returns a new list and is stable, so groups of the same type keep their
        // original relative order.
        Iterable sortedGroups = giftGroups != null ? CollectionsKt.sortedWith(giftGroups, new ItemTypeComparator<>()) : null;
        if (sortedGroups != null) {
            for (MembershipGiftGroup membershipGiftGroup : (Iterable<MembershipGiftGroup>) sortedGroups) {
                // The application context supplies the localized section titles.
                Context context = this.getApplication();
                // Gifts and discounts get one entry per item
                if (membershipGiftGroup.getTypeGiftGroup() == BuyMembershipSection.gift || membershipGiftGroup.getTypeGiftGroup() == BuyMembershipSection.discount) {
                    Iterable<MembershipPriceItemGift> giftGroupList = membershipGiftGroup.getGiftGroupList();
                    if (giftGroupList != null) {
                        for (MembershipPriceItemGift membershipPriceItemGift : giftGroupList) {
                            // The section title comes from the group type's name resource and the
                            // title from the group name. The description and type come from the
                            // gift, and both are null for a null gift.
                            arrayList.add(new GiftListItem(context.getString(membershipGiftGroup.getTypeGiftGroup().getNameRes()), membershipGiftGroup.getNameGiftGroup(), membershipPriceItemGift != null ? membershipPriceItemGift.getGiftName() : null, membershipPriceItemGift != null ? membershipPriceItemGift.getGiftType() : null));
                        }
                    }
                }
                // A choice of gifts becomes one entry listing all options
                if (membershipGiftGroup.getTypeGiftGroup() == BuyMembershipSection.giftChoose) {
                    // Example: gifts named Towel, null and Bottle give the description "• Towel",
                    // then an empty line, then "• Bottle", joined by newlines. Limit -1 means no
                    // truncation, and a null gift list gives a null description.
                    ArrayList<MembershipPriceItemGift> choiceList = membershipGiftGroup.getGiftGroupList();
                    arrayList.add(new GiftListItem(context.getString(membershipGiftGroup.getTypeGiftGroup().getNameRes()), membershipGiftGroup.getNameGiftGroup(), choiceList != null ? CollectionsKt.joinToString(choiceList, "\n", "", "", -1, "...", BulletLineFormatter.INSTANCE) : null, null));
                }
            }
        }
        // Replaces the whole list. A contract without gift groups, or with only groups of other
        // types, posts an empty list rather than null.
        this.giftItems.setValue(arrayList);
    }

    /**
     * Called by the fragment after it handles an event; contract, details, customerSummary and
     * giftItems keep their values.
     */
    public final void clearPendingEvents() {
        this.clubPickRequested.setValue(null);
        this.clientPickRequested.setValue(null);
        this.paymentMethod.setValue(null);
        this.emptyCustomerAlert.setValue(null);
    }
}
