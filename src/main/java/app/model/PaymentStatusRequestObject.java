/*
 * Builds the request body for a payment status query. Gson writes the order id under "uid", and
 * paymentData stays null. Both fields are final, so an instance never changes after construction.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PaymentStatusRequestObject {

    @SerializedName("uid")
    private final String uid;
    @SerializedName("paymentData")
    private final String paymentData;

    /**
     * Throws at once on a null order id through the Kotlin parameter check, so uid is never null.
     */
    public PaymentStatusRequestObject(String str) {
        Intrinsics.checkNotNullParameter(str, "orderId");
        this.uid = str;
        // This constructor never sets payment data, so the "paymentData" key is always null in the
        // request.
        this.paymentData = null;
    }

    public final String toString() {
        // The printed label calls the uid field orderId, matching the constructor's parameter name
        // rather than the JSON key.
        StringBuilder sb2 = new StringBuilder("PaymentStatusRequestObject(orderId=");
        sb2.append(this.uid);
        sb2.append(", paymentData=");
        return androidx.appcompat.widget.y.f(sb2, this.paymentData, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentStatusRequestObject)) {
            return false;
        }
        PaymentStatusRequestObject paymentStatusRequestObject = (PaymentStatusRequestObject) obj;
        if (!Intrinsics.areEqual(this.uid, paymentStatusRequestObject.uid)) {
            return false;
        }
        return Intrinsics.areEqual(this.paymentData, paymentStatusRequestObject.paymentData);
    }

    public final int hashCode() {
        // uid is guaranteed non-null by the constructor, so it can be dereferenced directly. A
        // null paymentData adds 0.
        int hashCode = this.uid.hashCode() * 31;
        String str = this.paymentData;
        return hashCode + (str == null ? 0 : str.hashCode());
    }
}
