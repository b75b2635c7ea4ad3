/*
 * Immutable Gson request body that pairs a gym identifier with a list of event details, with value
 * equality over both fields. The constructor rejects a null gymId, while eventDetails may be null.
 * hashCode relies on that split: it calls gymId.hashCode() directly but turns a null eventDetails
 * into 0.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class BookingRegistrationRequestObject {

    @SerializedName("gymId")
    private final String gymId;

    @SerializedName("eventDetails")
    private final ArrayList<EventDetails> eventDetails;

    public BookingRegistrationRequestObject(String gymId, ArrayList<EventDetails> eventDetails) {
        // Intrinsics.checkNotNullParameter throws when gymId is null, so instances built through
        // this constructor always carry a gymId.
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        this.gymId = gymId;
        this.eventDetails = eventDetails;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof BookingRegistrationRequestObject) {
                BookingRegistrationRequestObject other = (BookingRegistrationRequestObject) object;
                if (!Intrinsics.areEqual(this.gymId, other.gymId)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.eventDetails, other.eventDetails)) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BookingRegistrationRequestObject(gymId=");
        builder.append(this.gymId);
        builder.append(", eventDetails=");
        builder.append(this.eventDetails);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // Result is the gymId hash times 31 plus the eventDetails hash. For example, hashes 2 and
        // 5 give 2*31+5 = 67. Both fields are also the ones equals compares, so equal objects hash
        // alike.
        int hash = this.gymId.hashCode() * 31;
        hash += this.eventDetails != null ? this.eventDetails.hashCode() : 0;
        return hash;
    }
}
