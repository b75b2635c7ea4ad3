/*
 * Holds one event's service list, employee id, room id and start and end DateTime, all set once by
 * the constructor into final fields. Gson serializes the fields under the annotated keys. equals
 * compares all five fields null-safely, while hashCode uses only the first three. This keeps the
 * equals and hashCode contract, because equal objects always share those three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import app.ui.common.DateTime;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class EventDetails {

    @SerializedName(value = "dateEnd")
    private final DateTime dateEnd;
    @SerializedName(value = "dateStart")
    private final DateTime dateStart;
    @SerializedName(value = "employeeId")
    private final String employeeId;
    @SerializedName(value = "roomId")
    private final String roomId;
    @SerializedName(value = "serviceList")
    private final ArrayList<String> serviceList;

    /**
     * The caller's list is stored as given, not copied, so later changes to it show up in this
     * event's equals and hashCode. No argument is checked for null.
     */
    public EventDetails(ArrayList<String> serviceList, String employeeId, String roomId, DateTime dateStart, DateTime dateEnd) {
        this.serviceList = serviceList;
        this.employeeId = employeeId;
        this.roomId = roomId;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
    }
    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof EventDetails))
            return false;

        EventDetails otherEventDetails = (EventDetails) other;

        if (!Intrinsics.areEqual(this.serviceList, otherEventDetails.serviceList))
            return false;

        if (!Intrinsics.areEqual(this.employeeId, otherEventDetails.employeeId))
            return false;

        if (!Intrinsics.areEqual(this.roomId, otherEventDetails.roomId))
            return false;

        if (!Intrinsics.areEqual(this.dateStart, otherEventDetails.dateStart))
            return false;

        if (!Intrinsics.areEqual(this.dateEnd, otherEventDetails.dateEnd))
            return false;

        return true;
    }

    /**
     * Each null field adds 0. The two literal zeros keep the 31-multiplier steps where dateStart
     * and dateEnd sit, so events that differ only in their times land in the same hash bucket yet
     * stay unequal.
     */
    @Override
    public final int hashCode() {
        // The dates add nothing to the hash.
        return ((((((this.serviceList == null) ? 0 : serviceList.hashCode()) * 31
                + ((this.employeeId == null) ? 0 : employeeId.hashCode())) * 31
                + ((this.roomId == null) ? 0 : roomId.hashCode())) * 31
                + 0) * 31
                + 0);
    }

    @Override
    public final String toString() {
        // DateTime values print through their own toString.
        return "EventDetails(serviceList=" + this.serviceList +
                ", employeeId=" + this.employeeId +
                ", roomId=" + this.roomId +
                ", dateStart=" + this.dateStart +
                ", dateEnd=" + this.dateEnd + ')';
    }
}
