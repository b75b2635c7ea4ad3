/*
 * A request body that reserves or cancels a schedule entry. It carries docId and a
 * ReservationAction, which is sent under the JSON key type as reserve or cancel. Equality and
 * hashing cover both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ScheduleRegistrationRequestObject {
    @SerializedName("docId")
    private final String docId;
    /**
     * Named type in JSON but filled from the constructor's action parameter.
     */
    @SerializedName("type")
    private final ReservationAction type;

    public ScheduleRegistrationRequestObject(String docId, ReservationAction action) {
        this.docId = docId;
        this.type = action;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScheduleRegistrationRequestObject)) {
            return false;
        }
        ScheduleRegistrationRequestObject scheduleRegistrationRequestObject = (ScheduleRegistrationRequestObject) other;
        if (!Intrinsics.areEqual(this.docId, scheduleRegistrationRequestObject.docId)) {
            return false;
        }
        // ReservationAction is an enum, so identity comparison decides equality.
        return this.type == scheduleRegistrationRequestObject.type;
    }

    @Override
    public final int hashCode() {
        // Both docId and type are dereferenced, so hashing needs both non-null. The result is
        // docId's hash times 31 plus the action's hash.
        return (this.docId.hashCode() * 31) + this.type.hashCode();
    }

    @Override
    public final String toString() {
        return "ScheduleRegistrationRequestObject(docId=" + this.docId + ", type=" + this.type + ')';
    }
}
