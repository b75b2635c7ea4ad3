/*
 * Request body carrying a single DateTime under JSON key date, which may be null; equals compares
 * the dates with a null-safe check.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import app.ui.common.DateTime;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationListRequestObject {
    @SerializedName("date")
    private final DateTime date;

    public NotificationListRequestObject(DateTime date) {
        this.date = date;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NotificationListRequestObject)) {
            return false;
        }
        NotificationListRequestObject that = (NotificationListRequestObject) other;
        return Intrinsics.areEqual(this.date, that.date);
    }

    /**
     * Every instance gets the same hash, which keeps equals and hashCode consistent but puts all
     * instances in a single bucket of a hash-based collection.
     */
    public final int hashCode() {
        // the date does not contribute to the hash
        return 0;
    }

    public final String toString() {
        return "NotificationListRequestObject(date=" + this.date + ')';
    }
}
