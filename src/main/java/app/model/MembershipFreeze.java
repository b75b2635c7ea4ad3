/*
 * Models a membership freeze as parsed by Gson: an int freeze value plus optional start and end
 * DateTime values. Equality checks all three fields, while hashing uses fewer.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;
import com.google.gson.annotations.SerializedName;

public final class MembershipFreeze {

    @SerializedName("freezing")
    private int freezing;
    @SerializedName("startDate")
    private DateTime startDate;
    @SerializedName("endDate")
    private DateTime endDate;

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final int getFreezing() {
        return this.freezing;
    }

    public final DateTime getStartDate() {
        return this.startDate;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipFreeze)) {
            return false;
        }
        MembershipFreeze membershipFreeze = (MembershipFreeze) obj;
        // Compared as a primitive int, so the check is a plain value match.
        if (this.freezing != membershipFreeze.freezing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startDate, membershipFreeze.startDate)) {
            return false;
        }
        return Intrinsics.areEqual(this.endDate, membershipFreeze.endDate);
    }

    public final int hashCode() {
        // Example: freezing 2 gives 2*31 = 62, then (62+0)*31 = 1922. Freezes that differ only in
        // their dates share a hash but are still unequal, which keeps the equals and hashCode
        // contract.
        int freezingHash = this.freezing * 31;
        // the dates add nothing to the hash
        return (freezingHash + 0) * 31;
    }

    public final String toString() {
        return "MembershipFreeze(freezing=" + this.freezing + ", startDate=" + this.startDate + ", endDate=" + this.endDate + ")";
    }
}
