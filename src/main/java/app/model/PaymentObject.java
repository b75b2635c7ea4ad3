/*
 * Immutable payment body pairing an id with its invoice type and an optional bank-loan block, each
 * under its Gson key, with equality and hashing using all three.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class PaymentObject {
    @SerializedName(value = "uid")
    private final String uid;
    @SerializedName(value = "uidType")
    private final InvoiceType uidType;
    @SerializedName(value = "bankLoan")
    private final OrderPackageBankLoan bankLoan;

    public PaymentObject(String uid, InvoiceType uidType, OrderPackageBankLoan bankLoan) {
        this.uid = uid;
        this.uidType = uidType;
        this.bankLoan = bankLoan;
    }

    @Override
    public final String toString() {
        return "PaymentObject(uid=" + this.uid + ", uidType=" + this.uidType + ", bankLoan=" + this.bankLoan + ')';
    }

    @Override
    public final int hashCode() {
        // uid and uidType must be non-null here, while bankLoan adds 0 when null. With uid hash 2,
        // uidType hash 5 and no loan: (5+62)*31 = 2077.
        int result = (this.uidType.hashCode() + (this.uid.hashCode() * 31)) * 31;
        return result + (this.bankLoan == null ? 0 : this.bankLoan.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentObject)) {
            return false;
        }
        PaymentObject paymentObject = (PaymentObject) obj;
        // uidType is an enum, so != compares identity; uid and bankLoan use null-safe equality.
        if (!Intrinsics.areEqual(this.uid, paymentObject.uid) || this.uidType != paymentObject.uidType || !Intrinsics.areEqual(this.bankLoan, paymentObject.bankLoan)) {
            return false;
        }
        return true;
    }
}
