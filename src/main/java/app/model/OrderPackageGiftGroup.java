/*
 * Groups a list of gift items under a gift-group uid and a discount uid. All three are held in
 * final fields set once by the constructor and serialized by Gson under the annotated keys. equals
 * and hashCode cover all three fields null-safely, in the order uidGiftGroup, giftGroupList,
 * uidDiscount.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OrderPackageGiftGroup {

    @SerializedName(value = "giftGroupList")
    private final ArrayList<OrderPackageGiftItem> giftGroupList;
    @SerializedName(value = "uidDiscount")
    private final String uidDiscount;
    @SerializedName(value = "uidGiftGroup")
    private final String uidGiftGroup;

    @Override
    public final String toString() {
        return new StringBuilder("OrderPackageGiftGroup(uidGiftGroup=").append(this.uidGiftGroup)
                .append(", giftGroupList=").append(this.giftGroupList)
                .append(", uidDiscount=").append(this.uidDiscount)
                .append(')').toString();
    }

    /**
     * Parameters come in the order uidGiftGroup, uidDiscount, giftGroupList, which differs from
     * the order toString, equals and hashCode use. The two String parameters accept any string, so
     * a swapped call still compiles. The list is stored as given, not copied.
     */
    public OrderPackageGiftGroup(String uidGiftGroup, String uidDiscount, ArrayList<OrderPackageGiftItem> giftGroupList) {
        this.uidGiftGroup = uidGiftGroup;
        this.giftGroupList = giftGroupList;
        this.uidDiscount = uidDiscount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof OrderPackageGiftGroup))
            return false;

        OrderPackageGiftGroup otherOrderPackageGiftGroup = (OrderPackageGiftGroup) other;

        // Stops at the first differing field. The list compares element by element through each
        // item's equals.
        if (!Intrinsics.areEqual(this.uidGiftGroup, otherOrderPackageGiftGroup.uidGiftGroup))
            return false;

        if (!Intrinsics.areEqual(this.giftGroupList, otherOrderPackageGiftGroup.giftGroupList))
            return false;

        if (!Intrinsics.areEqual(this.uidDiscount, otherOrderPackageGiftGroup.uidDiscount))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Example: with only uidDiscount set, the hash is just uidDiscount.hashCode(), since each
        // null field adds 0 and 0*31 stays 0.
        return ((((this.uidGiftGroup == null) ? 0 : this.uidGiftGroup.hashCode()) * 31
                + ((this.giftGroupList == null) ? 0 : this.giftGroupList.hashCode())) * 31
                + ((this.uidDiscount == null) ? 0 : uidDiscount.hashCode()));
    }
}
