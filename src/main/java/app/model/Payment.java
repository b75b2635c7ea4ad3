/*
 * Holds a payment record read from JSON: an order id, an amount, a uid and three URL strings.
 * Every field has a getter and none has a setter, so after deserialization the object only reports
 * what it was given. equals, hashCode and toString all visit the six fields in the same order, and
 * each treats a null field as an ordinary value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Payment {

    @SerializedName("amount")
    private Float amount;

    @SerializedName("failUrl")
    private String failUrl;

    @SerializedName("formUrl")
    private String formUrl;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("returnUrl")
    private String returnUrl;

    @SerializedName("uid")
    private String uid;

    public final Float getAmount() {
        return this.amount;
    }

    public final String getFailUrl() {
        return this.failUrl;
    }

    public final String getFormUrl() {
        return this.formUrl;
    }

    public final String getOrderId() {
        return this.orderId;
    }

    public final String getReturnUrl() {
        return this.returnUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Payment)) return false;
        Payment payment = (Payment) other;
        // Fields are compared null-safely in the order orderId, formUrl, returnUrl, failUrl, uid,
        // amount, which is the same order hashCode folds them in.
        if (!Intrinsics.areEqual(this.orderId, payment.orderId)) return false;
        if (!Intrinsics.areEqual(this.formUrl, payment.formUrl)) return false;
        if (!Intrinsics.areEqual(this.returnUrl, payment.returnUrl)) return false;
        if (!Intrinsics.areEqual(this.failUrl, payment.failUrl)) return false;
        if (!Intrinsics.areEqual(this.uid, payment.uid)) return false;
        if (!Intrinsics.areEqual(this.amount, payment.amount)) return false;
        return true;
    }

    public final String getUid() {
        return this.uid;
    }

    /**
     * uid is read with a null check, so a null uid counts as 0.
     * Every other field may be null and then counts as 0.
     */
    @Override
    public final int hashCode() {
        int result = (this.orderId != null ? this.orderId.hashCode() : 0) * 31;
        result = (result + (this.formUrl != null ? this.formUrl.hashCode() : 0)) * 31;
        result = (result + (this.returnUrl != null ? this.returnUrl.hashCode() : 0)) * 31;
        result = (result + (this.failUrl != null ? this.failUrl.hashCode() : 0)) * 31;
        result = ((this.uid != null ? this.uid.hashCode() : 0) + result) * 31;
        // amount contributes Float.hashCode, the float's raw bits. With only orderId set to "a",
        // whose hash is 97, the result is 97 × 31^5 = 2777027647, which wraps to -1517939649 as an
        // int.
        return result + (this.amount != null ? this.amount.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Payment(orderId=" + this.orderId + ", formUrl=" + this.formUrl + ", returnUrl=" + this.returnUrl + ", failUrl=" + this.failUrl + ", uid=" + this.uid + ", amount=" + this.amount + ")";
    }
}
