/*
 * Holds a deposit balance with its min and max amounts and a BalanceType, as read from JSON. Only
 * getters are exposed. Equality, hashing and printing cover all four fields, with type checked
 * first.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentDeposit {
    @SerializedName("balance")
    private float balance;
    @SerializedName("max")
    private float max;
    @SerializedName("min")
    private float min;
    @SerializedName("type")
    private BalanceType type;

    public final float getBalance() {
        return this.balance;
    }

    public final float getMax() {
        return this.max;
    }

    public final float getMin() {
        return this.min;
    }

    public final BalanceType getType() {
        return this.type;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentDeposit)) {
            return false;
        }
        PaymentDeposit paymentDeposit = (PaymentDeposit) other;
        if (this.type != paymentDeposit.type) {
            return false;
        }
        // Boxing routes the comparison through Float.equals, which compares bit patterns. NaN then
        // matches NaN, and 0.0f does not match -0.0f, just as the floatToIntBits values in
        // hashCode differ.
        if (!Intrinsics.areEqual(Float.valueOf(this.balance), Float.valueOf(paymentDeposit.balance))) {
            return false;
        }
        if (!Intrinsics.areEqual(Float.valueOf(this.max), Float.valueOf(paymentDeposit.max))) {
            return false;
        }
        return Intrinsics.areEqual(Float.valueOf(this.min), Float.valueOf(paymentDeposit.min));
    }

    @Override
    public final int hashCode() {
        // type is dereferenced, so hashing needs a non-null type. The floats contribute their raw
        // bit patterns, in the order type, balance, max, min.
        return (((((this.type.hashCode() * 31) + Float.floatToIntBits(this.balance)) * 31) + Float.floatToIntBits(this.max)) * 31) + Float.floatToIntBits(this.min);
    }

    @Override
    public final String toString() {
        return "PaymentDeposit(type=" + this.type + ", balance=" + this.balance + ", max=" + this.max + ", min=" + this.min + ')';
    }
}
