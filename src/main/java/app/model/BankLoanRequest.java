/*
 * Immutable request body holding a gym id, a uid, an item type and an amount, which Gson
 * serializes under the JSON keys in the annotations. Any of the four fields may be null, and
 * equals, hashCode and toString treat all four as value components.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class BankLoanRequest {

    @SerializedName("gymId")
    private final String gymId;

    @SerializedName("uid")
    private final String uid;

    @SerializedName("type")
    private final ItemType type;

    @SerializedName("amount")
    private final Float amount;

    /**
     * Stores the arguments as given with no null checks; by default Gson leaves a null field out
     * of its output.
     */
    public BankLoanRequest(String str, String str2, ItemType itemType, Float f) {
        this.gymId = str;
        this.uid = str2;
        this.type = itemType;
        this.amount = f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BankLoanRequest)) {
            return false;
        }
        BankLoanRequest obj = (BankLoanRequest) other;
        // type is an enum, so comparing references is enough; amount uses Float.equals, under
        // which NaN equals NaN but 0.0f differs from -0.0f.
        return Intrinsics.areEqual(this.gymId, obj.gymId) && Intrinsics.areEqual(this.uid, obj.uid) && this.type == obj.type && Intrinsics.areEqual(this.amount, obj.amount);
    }

    @Override
    public final int hashCode() {
        int i;
        int hashCode;
        String str = this.gymId;
        int i2 = 0;
        if (str == null) {
            i = 0;
        } else {
            i = str.hashCode();
        }
        // Uses the usual multiply-by-31 fold in the order gymId, uid, type, amount, with null
        // counting as 0, so an instance with all fields null hashes to 0.
        int i3 = i * 31;
        String str2 = this.uid;
        int hashCode2 = (i3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        ItemType itemType = this.type;
        if (itemType == null) {
            hashCode = 0;
        } else {
            hashCode = itemType.hashCode();
        }
        int i4 = (hashCode2 + hashCode) * 31;
        Float f = this.amount;
        if (f != null) {
            i2 = f.hashCode();
        }
        return i4 + i2;
    }

    @Override
    public final String toString() {
        return "BankLoanRequestObject(gymId=" + this.gymId + ", uid=" + this.uid + ", type=" + this.type + ", amount=" + this.amount + ")";
    }
}
