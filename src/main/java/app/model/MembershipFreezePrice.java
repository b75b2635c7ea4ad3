/*
 * Gson-filled price entry holding a uid, a name and two float amounts named amountDiscount and
 * amount; the no-arg constructor leaves the strings null and the amounts 0 until deserialization
 * sets them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;

public final class MembershipFreezePrice {

    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    /**
     * Plain floats, so an absent key reads as 0.0 rather than null.
     */
    @SerializedName("amountDiscount")
    private float amountDiscount;
    @SerializedName("amount")
    private float amount;

    public MembershipFreezePrice() {
    }

    public String getUid() {
        return this.uid;
    }

    public String getName() {
        return this.name;
    }

    public float getAmountDiscount() {
        return this.amountDiscount;
    }

    public final float getAmount() {
        return this.amount;
    }

    public int hashCode() {
        // The float amounts enter the hash through their bit patterns, the same representation
        // Float.compare in equals relies on, so 0.0 and -0.0 differ in both methods.
        return Float.floatToIntBits(this.amount) + ((Float.floatToIntBits(this.amountDiscount) + y.a(this.name == null ? "" : this.name, (this.uid == null ? 0 : this.uid.hashCode()) * 31, 31)) * 31);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipFreezePrice)) {
            return false;
        }
        MembershipFreezePrice o = (MembershipFreezePrice) other;
        if (!Intrinsics.areEqual(this.uid, o.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, o.name)) {
            return false;
        }
        // Float.compare rather than == makes NaN equal to itself and keeps equals consistent with
        // the bit-based hash.
        if (!(Float.compare(this.amountDiscount, o.amountDiscount) == 0)) {
            return false;
        }
        return (Float.compare(this.amount, o.amount) == 0);
    }

    public String toString() {
        return "MembershipFreezePriceList(uid=" + this.uid + ", name=" + this.name + ", amountDiscount=" + this.amountDiscount + ", amount=" + this.amount + ")";
    }
}
