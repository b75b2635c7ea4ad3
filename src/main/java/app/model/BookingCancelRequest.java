/*
 * Immutable request body holding one document id, which Gson writes under the key "docId";
 * equality and hashing both depend on that id alone, so two requests for the same document compare
 * equal.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;

public final class BookingCancelRequest {

    @SerializedName("docId")
    private final String docId;

    public BookingCancelRequest(String docId) {
        // Rejecting a null id here is what lets hashCode call docId.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(docId, "docId");
        this.docId = docId;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingCancelRequest)) {
            return false;
        }
        BookingCancelRequest o = (BookingCancelRequest) other;
        return Intrinsics.areEqual(this.docId, o.docId);
    }

    public final int hashCode() {
        return this.docId.hashCode();
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("BookingCancelRequestObject(docId=");
        return y.f(sb2, this.docId, ')');
    }
}
