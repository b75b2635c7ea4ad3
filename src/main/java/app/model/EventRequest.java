/*
 * Immutable request body that names a document by id and billing type. The constructor rejects
 * nulls, so hashCode can dereference both fields directly.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class EventRequest {

    @SerializedName("docId")
    private final String docId;

    @SerializedName("docType")
    private final BillingType docType;

    public EventRequest(String docId, BillingType billingType) {
        // Kotlin Intrinsics throws an exception naming the parameter if either argument is null.
        Intrinsics.checkNotNullParameter(docId, "docId");
        Intrinsics.checkNotNullParameter(billingType, "docType");
        this.docId = docId;
        this.docType = billingType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EventRequest)) {
            return false;
        }
        EventRequest obj = (EventRequest) other;
        return Intrinsics.areEqual(this.docId, obj.docId) && this.docType == obj.docType;
    }

    @Override
    public final int hashCode() {
        // The result is docId.hashCode() * 31 plus the enum's identity-based hash, so the value
        // can differ between runs of the process.
        return this.docType.hashCode() + (this.docId.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "EventRequestObject(docId=" + this.docId + ", docType=" + this.docType + ")";
    }
}
