/*
 * Models one item of a service package as parsed by Gson: a uid, a price and a discounted price, a
 * quantity, the included services and a duration. Every field is boxed or a reference, so absent
 * JSON keys stay null. Equality and hashing cover all six fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class PackageItem {

    @SerializedName("uid")
    private String uid;
    /**
     * Floats are boxed, so a missing price stays null instead of 0.0.
     */
    @SerializedName("amount")
    private Float amount;
    @SerializedName("amountDiscount")
    private Float amountDiscount;
    @SerializedName("quantity")
    private Integer quantity;
    @SerializedName("serviceList")
    private ArrayList<PackageService> serviceList;
    @SerializedName("duration")
    private Integer duration;

    public final Float getAmountDiscount() {
        return this.amountDiscount;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    /**
     * Returned as-is, so callers that modify this list also change this item.
     */
    public final ArrayList<PackageService> getServiceList() {
        return this.serviceList;
    }

    public final String getUid() {
        return this.uid;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PackageItem)) {
            return false;
        }
        PackageItem packageItem = (PackageItem) obj;
        if (!Intrinsics.areEqual(this.uid, packageItem.uid)) {
            return false;
        }
        // areEqual on Float uses Float.equals. NaN therefore equals NaN, while 0.0f and -0.0f
        // count as different.
        if (!Intrinsics.areEqual(this.amount, packageItem.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountDiscount, packageItem.amountDiscount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.quantity, packageItem.quantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceList, packageItem.serviceList)) {
            return false;
        }
        return Intrinsics.areEqual(this.duration, packageItem.duration);
    }

    public final int hashCode() {
        String str = this.uid;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Float amountValue = this.amount;
        int durationHash = 0;
        // Each field adds its hash, or 0 when null, before the multiply by 31. Example: only
        // quantity set to 2 gives ((0*31+0)*31+0)*31+2 = 2, then 2*31*31 = 1922 after the
        // serviceList and duration steps.
        int hashCode2 = (hashCode + (amountValue == null ? 0 : amountValue.hashCode())) * 31;
        Float discountValue = this.amountDiscount;
        int hashCode3 = (hashCode2 + (discountValue == null ? 0 : discountValue.hashCode())) * 31;
        Integer num = this.quantity;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        ArrayList<PackageService> arrayList = this.serviceList;
        int hashCode5 = (hashCode4 + (arrayList == null ? 0 : arrayList.hashCode())) * 31;
        Integer num2 = this.duration;
        if (num2 != null) {
            durationHash = num2.hashCode();
        }
        return hashCode5 + durationHash;
    }

    public final String toString() {
        // The printed label reads PackageConstructorItem rather than the class name, so a search
        // through logs must use that text.
        return "PackageConstructorItem(uid=" + this.uid + ", amount=" + this.amount + ", amountDiscount=" + this.amountDiscount + ", quantity=" + this.quantity + ", serviceList=" + this.serviceList + ", duration=" + this.duration + ")";
    }
}
