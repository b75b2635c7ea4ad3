/*
 * Gson model holding an activation start date and end date. Both are nullable, and with no
 * getters, setters or explicit constructor they are set only by deserialization.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;

public final class MembershipActivation {

    @SerializedName("startDate")
    private DateTime startDate;

    @SerializedName("endDate")
    private DateTime endDate;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipActivation)) {
            return false;
        }
        MembershipActivation obj = (MembershipActivation) other;
        // Each date is compared with DateTime's own equals, and two null dates count as equal.
        return Intrinsics.areEqual(this.startDate, obj.startDate) && Intrinsics.areEqual(this.endDate, obj.endDate);
    }

    // The date fields do not contribute to the hash.
    @Override
    public final int hashCode() {
        DateTime dateTime = this.startDate;
        if (dateTime != null) {
            dateTime.getClass();
        }
        DateTime dateTime2 = this.endDate;
        if (dateTime2 != null) {
            dateTime2.getClass();
        }
        // A constant hash still agrees with equals, because equal objects always get equal hashes;
        // every instance lands in the same hash bucket.
        return 0;
    }

    @Override
    public final String toString() {
        return "MembershipActivation(startDate=" + this.startDate + ", endDate=" + this.endDate + ")";
    }
}
