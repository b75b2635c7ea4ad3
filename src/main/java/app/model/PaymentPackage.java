/*
 * Gson model pairing an optional quantity with an optional amount, exposed through getters and
 * compared by value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class PaymentPackage {

    /**
     * Both fields are boxed, so a key absent from the JSON stays null and callers must check
     * before unboxing.
     */
    @SerializedName("quantity")
    private Integer quantity;

    @SerializedName("amount")
    private Float amount;

    public final Float getAmount() {
        return this.amount;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentPackage)) {
            return false;
        }
        PaymentPackage obj = (PaymentPackage) other;
        // amount uses Float.equals, so NaN matches NaN and 0.0f does not match -0.0f.
        return Intrinsics.areEqual(this.quantity, obj.quantity) && Intrinsics.areEqual(this.amount, obj.amount);
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int i = 0;
        Integer num = this.quantity;
        if (num == null) {
            hashCode = 0;
        } else {
            hashCode = num.hashCode();
        }
        // For example, quantity 2 with a null amount hashes to 2 * 31 + 0 = 62.
        int i2 = hashCode * 31;
        Float f = this.amount;
        if (f != null) {
            i = f.hashCode();
        }
        return i2 + i;
    }

    @Override
    public final String toString() {
        return "PaymentPackage(quantity=" + this.quantity + ", amount=" + this.amount + ")";
    }
}
