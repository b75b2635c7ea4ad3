/*
 * Describes a gift item with uid, name, ProductType, optional quantity and a list of GymId, read
 * through Gson keys or built through the constructor. All five fields are final and nullable.
 * Getters return them as stored, and equals, hashCode and toString cover every field.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class MembershipPriceItemGift {
    @SerializedName("giftUid")
    private final String giftUid;
    @SerializedName("giftName")
    private final String giftName;
    @SerializedName("giftType")
    private final ProductType giftType;
    @SerializedName("quantity")
    private final Integer quantity;
    @SerializedName("gymList")
    private final ArrayList<GymId> gymList;

    /**
     * Stores each argument as given with no null checks. The gymList reference is kept rather than
     * copied, so later changes to the caller's list show through getGymList.
     */
    public MembershipPriceItemGift(String giftUid, String giftName, ProductType giftType, Integer quantity, ArrayList<GymId> gymList) {
        this.giftUid = giftUid;
        this.giftName = giftName;
        this.giftType = giftType;
        this.quantity = quantity;
        this.gymList = gymList;
    }

    public final String getGiftName() {
        return giftName;
    }

    public final ProductType getGiftType() {
        return giftType;
    }

    public final String getGiftUid() {
        return giftUid;
    }

    public final ArrayList<GymId> getGymList() {
        return gymList;
    }

    public final Integer getQuantity() {
        return quantity;
    }

    @Override
    public final String toString() {
        return "MembershipPriceItemGift(giftUid=" + giftUid + ", giftName=" + giftName + ", giftType=" + giftType + ", quantity=" + quantity + ", gymList=" + gymList + ')';
    }

    @Override
    public final int hashCode() {
        // Folds the five hashes with multiplier 31 in field order, with nulls as 0. With only
        // quantity 2 set, the result is 2*31 = 62.
        return ((((giftUid == null ? 0 : giftUid.hashCode()) * 31 + (giftName == null ? 0 : giftName.hashCode())) * 31 + (giftType == null ? 0 : giftType.hashCode())) * 31 + (quantity == null ? 0 : quantity.hashCode())) * 31 + (gymList == null ? 0 : gymList.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipPriceItemGift)) {
            return false;
        }
        MembershipPriceItemGift membershipPriceItemGift = (MembershipPriceItemGift) other;
        if (!Intrinsics.areEqual(giftUid, membershipPriceItemGift.giftUid)) {
            return false;
        }
        if (!Intrinsics.areEqual(giftName, membershipPriceItemGift.giftName)) {
            return false;
        }
        // giftType is compared by reference rather than through equals.
        if (giftType != membershipPriceItemGift.giftType) {
            return false;
        }
        if (!Intrinsics.areEqual(quantity, membershipPriceItemGift.quantity)) {
            return false;
        }
        // gymList uses ArrayList.equals, so both lists must hold equal GymId elements in the same
        // order.
        if (!Intrinsics.areEqual(gymList, membershipPriceItemGift.gymList)) {
            return false;
        }
        return true;
    }
}
