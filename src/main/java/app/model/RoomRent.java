/*
 * Date range with a list of rooms, read by Gson or built from the three values, plus a public
 * selected flag. The constructor checks none of its arguments, so any field may be null. equals
 * compares the dates and the rooms, while hashCode depends only on the rooms list, and selected is
 * left out of equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;
import app.ui.common.DateTime;
import java.util.ArrayList;

public final class RoomRent {

    @SerializedName("startDate")
    private final DateTime startDate;
    @SerializedName("endDate")
    private final DateTime endDate;
    @SerializedName("rooms")
    private final ArrayList<RoomRentData> rooms;
    /**
     * Because it is not part of equality, hashing or the string form, changing it keeps a stored
     * RoomRent findable in hash-based collections.
     */
    public boolean selected;

    public RoomRent(DateTime startDate, DateTime endDate, ArrayList<RoomRentData> rooms) {
        this.startDate = startDate;
        this.endDate = endDate;
        // Keeps the caller's list instance; later edits to that list change both equality and the
        // hash.
        this.rooms = rooms;
    }

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final ArrayList<RoomRentData> getRooms() {
        return this.rooms;
    }

    public final DateTime getStartDate() {
        return this.startDate;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoomRent)) {
            return false;
        }
        RoomRent o = (RoomRent) other;
        if (!Intrinsics.areEqual(this.startDate, o.startDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.endDate, o.endDate)) {
            return false;
        }
        return Intrinsics.areEqual(this.rooms, o.rooms);
    }

    public final int hashCode() {
        // Start and end dates add nothing to the hash.
        int result = 0 * 31;
        int result2 = (result + 0) * 31;
        ArrayList<RoomRentData> arrayList = this.rooms;
        if (arrayList != null) {
            return result2 + arrayList.hashCode();
        }
        return result2 + 0;
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("RoomRent(startDate=");
        sb2.append(this.startDate);
        sb2.append(", endDate=");
        sb2.append(this.endDate);
        sb2.append(", rooms=");
        return y.g(sb2, this.rooms, ')');
    }
}
