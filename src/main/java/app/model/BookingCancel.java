/*
 * Models the reply to a booking cancellation as two JSON fields that Gson fills, a result and a
 * description. Equality, hashing and text output all use both fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class BookingCancel {

    @SerializedName("result")
    private String result;
    @SerializedName("description")
    private String description;

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("BookingCancel(result=");
        sb2.append(this.result);
        sb2.append(", description=");
        return androidx.appcompat.widget.y.f(sb2, this.description, ')');
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingCancel)) {
            return false;
        }
        BookingCancel bookingCancel = (BookingCancel) obj;
        // Intrinsics.areEqual is null-safe, so two null results count as equal instead of
        // throwing.
        if (!Intrinsics.areEqual(this.result, bookingCancel.result)) {
            return false;
        }
        return Intrinsics.areEqual(this.description, bookingCancel.description);
    }

    public final int hashCode() {
        // result is dereferenced directly, so hashing needs a non-null result, while a null
        // description adds 0.
        int hashCode = this.result.hashCode() * 31;
        String str = this.description;
        return hashCode + (str == null ? 0 : str.hashCode());
    }
}
