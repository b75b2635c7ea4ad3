/*
 * Immutable request body that names a document by id and billing type, plus an external reference
 * with its social-app type, each written under its Gson key, with equality, hashing and the string
 * form covering all four fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ClickExternalLinkRequestObject {
    @SerializedName(value = "docId")
    private final String docId;
    @SerializedName(value = "docType")
    private final BillingType docType;
    @SerializedName(value = "externalRef")
    private final String externalRef;
    @SerializedName(value = "externalTypeRef")
    private final SocialApp externalTypeRef;

    public ClickExternalLinkRequestObject(String docId, BillingType docType, String externalRef, SocialApp externalTypeRef) {
        this.docId = docId;
        this.docType = docType;
        this.externalRef = externalRef;
        this.externalTypeRef = externalTypeRef;
    }

    @Override
    public final String toString() {
        return "ClickExternalLinkRequestObject(docId=" + this.docId + ", docType=" + this.docType + ", externalRef=" + this.externalRef + ", externalTypeRef=" + this.externalTypeRef + ')';
    }

    @Override
    public final int hashCode() {
        // docId and docType are dereferenced, so both must be non-null; the two external fields
        // may be null and then add 0. Example with both null, docType hash 7 and docId hash 1:
        // (7+31)*31 = 1178, then 1178*31 = 36518, plus 0.
        int result = (this.docType.hashCode() + (this.docId.hashCode() * 31)) * 31;
        result = (result + (this.externalRef == null ? 0 : this.externalRef.hashCode())) * 31;
        return result + (this.externalTypeRef == null ? 0 : this.externalTypeRef.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClickExternalLinkRequestObject)) {
            return false;
        }
        ClickExternalLinkRequestObject clickExternalLinkRequestObject = (ClickExternalLinkRequestObject) obj;
        // The enum fields are compared with != by identity, which is exact for enum constants,
        // while the strings go through null-safe equality.
        if (!Intrinsics.areEqual(this.docId, clickExternalLinkRequestObject.docId) || this.docType != clickExternalLinkRequestObject.docType || !Intrinsics.areEqual(this.externalRef, clickExternalLinkRequestObject.externalRef) || this.externalTypeRef != clickExternalLinkRequestObject.externalTypeRef) {
            return false;
        }
        return true;
    }
}
