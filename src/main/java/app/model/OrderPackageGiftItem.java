/*
 * Immutable Gson payload naming a gift by uid together with a list of gym ids. Either may be null,
 * and both take part in equals and hashCode.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class OrderPackageGiftItem {

    @SerializedName("giftUid")
    private final String giftUid;

    @SerializedName("gymList")
    private final ArrayList<String> gymList;

    public final String toString() {
        return "OrderPackageGiftItem(giftUid=" + this.giftUid + ", gymList=" + this.gymList + ')';
    }

    /**
     * The list is stored by reference, so later changes to the caller's list appear in this
     * object's JSON, equality and hash.
     */
    public OrderPackageGiftItem(String str, ArrayList<String> arrayList) {
        this.giftUid = str;
        this.gymList = arrayList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderPackageGiftItem)) {
            return false;
        }
        OrderPackageGiftItem obj = (OrderPackageGiftItem) other;
        return Intrinsics.areEqual(this.giftUid, obj.giftUid) && Intrinsics.areEqual(this.gymList, obj.gymList);
    }

    @Override
    public final int hashCode() {
        String str = this.giftUid;
        int i = 0;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        ArrayList<String> arrayList = this.gymList;
        if (arrayList != null) {
            i = arrayList.hashCode();
        }
        // The hash is giftUid's hash * 31 plus the list's hash; a null list adds 0 and an empty
        // one adds 1.
        return hashCode + i;
    }
}
