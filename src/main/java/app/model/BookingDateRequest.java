/*
 * Immutable Gson request body that names a user by uid, with optional employee and service ids;
 * equals, hashCode and toString each walk the three fields in the same order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;

public final class BookingDateRequest {

    @SerializedName("uid")
    private final String uid;
    @SerializedName("employeeId")
    private final String employeeId;
    @SerializedName("serviceId")
    private final String serviceId;

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("BookingDateRequestObject(uid=");
        sb2.append(this.uid);
        sb2.append(", employeeId=");
        sb2.append(this.employeeId);
        sb2.append(", serviceId=");
        return y.f(sb2, this.serviceId, ')');
    }

    public BookingDateRequest(String uid, String employeeId, String serviceId) {
        // Only uid is required; employeeId and serviceId may be null, which is why hashCode guards
        // them but not uid.
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.employeeId = employeeId;
        this.serviceId = serviceId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingDateRequest)) {
            return false;
        }
        BookingDateRequest o = (BookingDateRequest) other;
        if (!Intrinsics.areEqual(this.uid, o.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employeeId, o.employeeId)) {
            return false;
        }
        return Intrinsics.areEqual(this.serviceId, o.serviceId);
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier fold: with uid hash u, employee hash e (0 if null) and service
        // hash s (0 if null), the result is (u*31 + e)*31 + s; for u = 1, e = 0, s = 2 that gives
        // 963.
        int result = this.uid.hashCode() * 31;
        String str = this.employeeId;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.serviceId;
        if (str2 != null) {
            return result2 + str2.hashCode();
        }
        return result2 + 0;
    }
}
