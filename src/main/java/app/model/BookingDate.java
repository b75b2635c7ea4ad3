/*
 * Gson-filled value holding one bookable date and its list of time slots, read back through two
 * getters; the no-arg constructor leaves both fields null until deserialization sets them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;
import app.ui.common.DateTime;
import java.util.ArrayList;

public final class BookingDate {

    @SerializedName("date")
    private DateTime date;
    /**
     * May stay null when the payload omits the key; equals, hashCode and toString all accept that.
     */
    @SerializedName("hoursList")
    private ArrayList<DateTime> hoursList;

    public BookingDate() {
    }

    public final DateTime getDate() {
        return this.date;
    }

    public final ArrayList<DateTime> getHoursList() {
        return this.hoursList;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingDate)) {
            return false;
        }
        BookingDate o = (BookingDate) other;
        // Dates are compared here even though hashCode skips them, so two objects with the same
        // slots but different dates are unequal yet share a hash.
        if (!Intrinsics.areEqual(this.date, o.date)) {
            return false;
        }
        return Intrinsics.areEqual(this.hoursList, o.hoursList);
    }

    /**
     * A null hoursList hashes as 0. When it is set, the
     * result equals hoursList.hashCode().
     */
    public final int hashCode() {
        // The date adds nothing to the hash.
        return (this.hoursList == null ? 0 : this.hoursList.hashCode()) + (0 * 31);
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("BookingDate(date=");
        sb2.append(this.date);
        sb2.append(", hoursList=");
        return y.g(sb2, this.hoursList, ')');
    }
}
