/*
 * One history entry read from JSON, made of a DateTime plus operation and description strings.
 * Each of the three may be null, and each has a getter.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import app.ui.common.DateTime;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipHistory {

    @SerializedName("date")
    private DateTime date;
    @SerializedName("operation")
    private String operation;
    @SerializedName("description")
    private String description;


    public final DateTime getDate() {
        return this.date;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getOperation() {
        return this.operation;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipHistory)) {
            return false;
        }
        MembershipHistory that = (MembershipHistory) other;
        // The date is compared here even though hashCode skips it, so equal entries still hash
        // alike, while entries that differ only by date collide.
        if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operation, that.operation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, that.description)) {
            return false;
        }
        return true;
    }

    public String toString() {
        return "MembershipHistory(date=" + this.date + ", operation=" + this.operation + ", description=" + this.description + ')';
    }

    public int hashCode() {
        // the date does not contribute to the hash
        int result = 0;
        String value = this.operation;
        // Each null string adds 0. Example: operation "a" (97) with a null description gives
        // (0*31+97)*31+0 = 3007.
        result = result * 31 + (value == null ? 0 : value.hashCode());
        value = this.description;
        result = result * 31 + (value == null ? 0 : value.hashCode());
        return result;
    }
}
