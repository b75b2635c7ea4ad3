/*
 * Immutable request body for a membership freeze action, made of a uid, optional start and end
 * date strings and a required FreezeAction type. equals and hashCode both use all four fields in
 * the order uid, startDate, endDate, type.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class MembershipFreezeRequest {

    @SerializedName("uid")
    private final String uid;
    @SerializedName("startDate")
    private final String startDate;
    @SerializedName("endDate")
    private final String endDate;
    @SerializedName("type")
    private final FreezeAction type;

    public MembershipFreezeRequest(String uid, String startDate, String endDate, FreezeAction type) {
        // Only type is null-checked, and only after the other fields are assigned, so uid and the
        // dates may be null here.
        this.uid = uid;
        this.startDate = startDate;
        this.endDate = endDate;
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipFreezeRequest)) {
            return false;
        }
        MembershipFreezeRequest other = (MembershipFreezeRequest) obj;
        if (!Intrinsics.areEqual(this.uid, other.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, other.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, other.endDate)) {
            return false;
        }
        if (this.type != other.type) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Precondition: uid and type must be non-null when hashing, or this throws
        // NullPointerException; a null date string contributes 0.
        int hashCode = this.uid.hashCode() * 31;
        int startDateHash = (hashCode + (this.startDate == null ? 0 : this.startDate.hashCode())) * 31;
        int endDateHash = (startDateHash + (this.endDate != null ? this.endDate.hashCode() : 0)) * 31;
        // Example: with both dates null, the result is uid.hashCode() * 31^3 + type.hashCode().
        return this.type.hashCode() + endDateHash;
    }

    @Override
    public final String toString() {
        // The label reads MembershipFreezeRequestObject rather than the class name.
        return "MembershipFreezeRequestObject(uid=" + this.uid + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ", type=" + this.type + ")";
    }
}
