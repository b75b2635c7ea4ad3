/*
 * Immutable request body that carries a gym id, a room id and a DateTime start and end, sent by
 * Gson under gymId, roomId, dateStart and dateEnd. The constructor stores its arguments without
 * checks. Equality, hashing and toString cover all four fields, with null allowed in each.
 */
package app.model;

import app.ui.common.DateTime;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class VisitRegistrationRequestObject {

    @SerializedName("gymId") private final String gymId;
    @SerializedName("roomId") private final String roomId;
    @SerializedName("dateStart") private final DateTime dateStart;
    @SerializedName("dateEnd") private final DateTime dateEnd;

    /**
     * No null or ordering check between dateStart and dateEnd is made, so the span is kept exactly
     * as passed.
     */
    public VisitRegistrationRequestObject(String gymId, String roomId, DateTime dateStart, DateTime dateEnd) {
        this.gymId = gymId;
        this.roomId = roomId;
        this.dateStart = dateStart;
        this.dateEnd = dateEnd;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof VisitRegistrationRequestObject)) { return false; }
        if (!Intrinsics.areEqual(this.gymId, ((VisitRegistrationRequestObject) obj).gymId)) { return false; }
        if (!Intrinsics.areEqual(this.roomId, ((VisitRegistrationRequestObject) obj).roomId)) { return false; }
        if (!Intrinsics.areEqual(this.dateStart, ((VisitRegistrationRequestObject) obj).dateStart)) { return false; }
        if (!Intrinsics.areEqual(this.dateEnd, ((VisitRegistrationRequestObject) obj).dateEnd)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields in the order gymId, roomId, dateStart, dateEnd with factor 31, and each
        // null adds 0. Swapping dateStart and dateEnd therefore usually changes the hash.
        return ((((((this.gymId == null ? 0 : this.gymId.hashCode()) * 31)
                + (this.roomId == null ? 0 : this.roomId.hashCode())) * 31)
                + (this.dateStart == null ? 0 : this.dateStart.hashCode())) * 31)
                + (this.dateEnd != null ? this.dateEnd.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VisitRegistrationRequestObject(gymId=" + this.gymId + ", roomId=" + this.roomId
                + ", dateStart=" + this.dateStart + ", dateEnd=" + this.dateEnd + ')';
    }
}
