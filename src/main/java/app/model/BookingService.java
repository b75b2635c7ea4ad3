/*
 * Holds a document id, a document type and a customer read from JSON, with getters only for the id
 * and type; equality and hashing cover all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BookingService {

    @SerializedName("docId")
    private String docId;
    @SerializedName("docType")
    private BillingType docType;
    @SerializedName("customer")
    private String customer;

    public String getDocId() {
        return docId;
    }

    public BillingType getDocType() {
        return docType;
    }

    @Override
    public String toString() {
        return "BookingService(docId=" + this.docId + ", docType=" + this.docType + ", customer=" + this.customer + ')';
    }

    @Override
    public int hashCode() {
        // docId, docType and customer must all be non-null here, or a NullPointerException is
        // thrown, even though equals accepts nulls in any of them.
        return ((((this.docId.hashCode() * 31) + this.docType.hashCode()) * 31) + this.customer.hashCode());
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingService)) {
            return false;
        }
        BookingService that = (BookingService) other;
        if (!Intrinsics.areEqual(this.docId, that.docId)) {
            return false;
        }
        // docType is compared by reference, not through equals.
        if (this.docType != that.docType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customer, that.customer)) {
            return false;
        }
        return true;
    }

}
