/*
 * Describes one gift group attached to a membership price: a group id and name, a count
 * availableQuantity, the MembershipPriceItemGift entries, the BuyMembershipSection the group is
 * typed by, and a discount id. MembershipPriceInfo.getGiftList holds a list of these. Fields are
 * final and set once, by the constructor or by parsing. The list that getGiftGroupList returns is
 * the stored one, so it can still be modified through that reference. equals and hashCode cover
 * all six fields, with nulls counting as equal and as 0.
 */
package app.model;

import androidx.appcompat.widget.y;
import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipGiftGroup {

    @SerializedName("uidGiftGroup")
    private final String uidGiftGroup;
    @SerializedName("nameGiftGroup")
    private final String nameGiftGroup;
    /**
     * Boxed, so a missing quantity stays null rather than 0, and unboxing it would throw.
     */
    @SerializedName("availableQuantity")
    private final Integer availableQuantity;
    @SerializedName("giftGroupList")
    private final ArrayList<MembershipPriceItemGift> giftGroupList;
    @SerializedName("typeGiftGroup")
    private final BuyMembershipSection typeGiftGroup;
    @SerializedName("uidDiscount")
    private final String uidDiscount;

    public final Integer getAvailableQuantity() {
        return this.availableQuantity;
    }

    public final ArrayList<MembershipPriceItemGift> getGiftGroupList() {
        return this.giftGroupList;
    }

    public final String getNameGiftGroup() {
        return this.nameGiftGroup;
    }

    public final BuyMembershipSection getTypeGiftGroup() {
        return this.typeGiftGroup;
    }

    public final String getUidDiscount() {
        return this.uidDiscount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipGiftGroup)) {
            return false;
        }
        MembershipGiftGroup membershipPriceItemGiftGroup = (MembershipGiftGroup) other;
        if (Intrinsics.areEqual(this.uidGiftGroup, membershipPriceItemGiftGroup.uidGiftGroup)) {
            if (Intrinsics.areEqual(this.nameGiftGroup, membershipPriceItemGiftGroup.nameGiftGroup)) {
                if (Intrinsics.areEqual(this.availableQuantity, membershipPriceItemGiftGroup.availableQuantity)) {
                    if (Intrinsics.areEqual(this.giftGroupList, membershipPriceItemGiftGroup.giftGroupList)) {
                        // Enum constants are singletons, so == is a correct equality test here,
                        // and it also treats two nulls as equal.
                        if (this.typeGiftGroup == membershipPriceItemGiftGroup.typeGiftGroup) {
                            if (Intrinsics.areEqual(this.uidDiscount, membershipPriceItemGiftGroup.uidDiscount)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    public final String getUidGiftGroup() {
        return this.uidGiftGroup;
    }

    @Override
    public final int hashCode() {
        String str = this.uidGiftGroup;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.nameGiftGroup;
        int hashCode2 = str2 == null ? 0 : str2.hashCode();
        Integer num = this.availableQuantity;
        int hashCode3 = num == null ? 0 : num.hashCode();
        ArrayList<MembershipPriceItemGift> arrayList = this.giftGroupList;
        int hashCode4 = arrayList == null ? 0 : arrayList.hashCode();
        BuyMembershipSection buyMembershipSection = this.typeGiftGroup;
        // Enum hashCode is the identity hash, so this part, and the whole result, can differ
        // between process runs. It must not be stored or compared across runs.
        int hashCode5 = buyMembershipSection == null ? 0 : buyMembershipSection.hashCode();
        String str3 = this.uidDiscount;
        // Each field folds in as running*31 + next, in declaration order, with nulls as 0. For
        // example, if only availableQuantity = 3 is set, the chain gives 3, 93, 2,883, 89,373.
        return ((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return y.f(new StringBuilder("MembershipPriceItemGiftGroup(uidGiftGroup=").append(this.uidGiftGroup)
                .append(", nameGiftGroup=").append(this.nameGiftGroup).append(", availableQuantity=")
                .append(this.availableQuantity).append(", giftGroupList=").append(this.giftGroupList)
                .append(", typeGiftGroup=").append(this.typeGiftGroup).append(", uidDiscount="), this.uidDiscount,
                ')');
    }

    /**
     * Stores arguments without null checks. The gift list is kept by reference, so later changes
     * to the caller's list show through this object.
     */
    public MembershipGiftGroup(String uidGiftGroup, String nameGiftGroup, Integer availableQuantity, ArrayList<MembershipPriceItemGift> giftGroupList, BuyMembershipSection typeGiftGroup, String uidDiscount) {
        this.uidGiftGroup = uidGiftGroup;
        this.nameGiftGroup = nameGiftGroup;
        this.availableQuantity = availableQuantity;
        this.giftGroupList = giftGroupList;
        this.typeGiftGroup = typeGiftGroup;
        this.uidDiscount = uidDiscount;
    }
}
