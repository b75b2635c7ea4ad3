/*
 * Holds a payment uid, a list of PaymentOptions, an optional amount and an optional
 * PaymentAmountRange, all read from JSON. Equality, hashing and the text form run over the four
 * fields in declaration order, and Intrinsics.areEqual makes each comparison null-safe.
 */
package app.model;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentPreparation {

    @SerializedName("uid")
    private String uid;

    @SerializedName("paymentOptions")
    private ArrayList<PaymentOptions> paymentOptions;

    @SerializedName("paymentAmount")
    private Float paymentAmount;

    @SerializedName("amountRange")
    private PaymentAmountRange amountRange;

    /**
     * This is a boxed Float, so null means the JSON gave no paymentAmount, and unboxing it without
     * a check would throw.
     */
    public final Float getPaymentAmount() {
        return this.paymentAmount;
    }

    public final PaymentAmountRange getAmountRange() {
        return this.amountRange;
    }

    public final ArrayList<PaymentOptions> getPaymentOptions() {
        return this.paymentOptions;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentPreparation)) {
            return false;
        }
        PaymentPreparation paymentPreparation = (PaymentPreparation) obj;
        if (!Intrinsics.areEqual(this.uid, paymentPreparation.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentOptions, paymentPreparation.paymentOptions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.paymentAmount, paymentPreparation.paymentAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amountRange, paymentPreparation.amountRange)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // uid and paymentOptions are dereferenced directly, so both must be non-null here.
        // paymentAmount and amountRange fall back to 0 instead.
        int hashCode = (this.paymentOptions.hashCode() + (this.uid.hashCode() * 31)) * 31;
        Float paymentAmount = this.paymentAmount;
        int hashCode2 = (hashCode + (paymentAmount == null ? 0 : paymentAmount.hashCode())) * 31;
        PaymentAmountRange amountRange = this.amountRange;
        // For example, with uid "a" (97), an empty paymentOptions list (1) and both optionals
        // null: (1 + 97 * 31) * 31 = 93248, then (93248 + 0) * 31 = 2890688, plus 0 gives 2890688.
        return hashCode2 + (amountRange != null ? amountRange.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentPreparation(uid=");
        sb.append(this.uid);
        sb.append(", paymentOptions=");
        sb.append(this.paymentOptions);
        sb.append(", paymentAmount=");
        sb.append(this.paymentAmount);
        sb.append(", amountRange=");
        sb.append(this.amountRange);
        sb.append(')');
        return sb.toString();
    }
}
