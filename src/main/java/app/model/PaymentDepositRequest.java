/*
 * Pairs a BalanceType with a boxed Float amount as a request body under the type and paymentAmount
 * keys, with value equality over both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class PaymentDepositRequest {
    @SerializedName("type")
    private final BalanceType type;
    @SerializedName("paymentAmount")
    private final Float paymentAmount;

    /**
     * Neither argument is checked, so both may be null; hashCode and toString handle that.
     */
    public PaymentDepositRequest(BalanceType balanceType, Float amount) {
        type = balanceType;
        paymentAmount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentDepositRequest)) {
            return false;
        }
        PaymentDepositRequest paymentDepositRequest = (PaymentDepositRequest) obj;
        if (type != paymentDepositRequest.type) {
            return false;
        }
        // Float.equals compares bit patterns, so two NaN amounts are equal while 0.0f and -0.0f
        // are not.
        if (!Intrinsics.areEqual(paymentAmount, paymentDepositRequest.paymentAmount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ((type == null ? 0 : type.hashCode()) * 31) + (paymentAmount != null ? paymentAmount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "PaymentDepositRequest(type=" + type + ", paymentAmount=" + paymentAmount + ")";
    }
}
