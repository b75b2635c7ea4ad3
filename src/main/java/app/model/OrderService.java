/*
 * Immutable request body for a document given by id and billing type, plus an optional customer
 * string. The constructor requires docId and docType, while customer may be null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class OrderService {

    @SerializedName("docId")
    private final String docId;

    @SerializedName("docType")
    private final BillingType docType;

    @SerializedName("customer")
    private final String customer;

    public final String toString() {
        return "OrderService(docId=" + this.docId + ", docType=" + this.docType + ", customer=" + this.customer + ')';
    }

    public OrderService(String str, BillingType billingType, String str2) {
        // Kotlin Intrinsics throws when docId or docType is null, which lets hashCode use both
        // without null checks.
        Intrinsics.checkNotNullParameter(str, "docId");
        Intrinsics.checkNotNullParameter(billingType, "docType");
        this.docId = str;
        this.docType = billingType;
        this.customer = str2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderService)) {
            return false;
        }
        OrderService obj = (OrderService) other;
        return Intrinsics.areEqual(this.docId, obj.docId) && this.docType == obj.docType && Intrinsics.areEqual(this.customer, obj.customer);
    }

    @Override
    public final int hashCode() {
        // The + 0 adds nothing, so the result is (docId.hashCode() * 31 + docType.hashCode()) * 31
        // plus the customer's hash, with a null customer counting as 0.
        int hashCode = ((this.docType.hashCode() + (this.docId.hashCode() * 31)) * 31) + 0;
        String str = this.customer;
        return hashCode + (str == null ? 0 : str.hashCode());
    }
}
