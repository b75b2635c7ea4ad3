package app.model;

import java.util.ArrayList;

/**
 * Booking request for one gym. The event list is stored as passed, not copied, so later edits by
 * the caller change equals and hashCode here.
 */
public final class BookingRegistrationRequestObject {

    @j9.b_2("gymId")
    private final String gymId;

    @j9.b_2("eventDetails")
    private final ArrayList<EventDetails> eventDetails;

    /**
     * gymId is passed through tf.i.h with its name. eventDetails may be null, and hashCode handles
     * a null list.
     */
    public BookingRegistrationRequestObject(String gymId, ArrayList<EventDetails> eventDetails) {
        tf.i.h(gymId, "gymId");
        this.gymId = gymId;
        this.eventDetails = eventDetails;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof BookingRegistrationRequestObject) {
                BookingRegistrationRequestObject other = (BookingRegistrationRequestObject) object;
                if (!tf.i.c(this.gymId, other.gymId)) {
                    return false;
                }
                if (!tf.i.c(this.eventDetails, other.eventDetails)) {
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
        // hash = 31*gymId.hashCode() + the list's hash, with a null list counting 0.
        int hash = this.gymId.hashCode() * 31;
        hash += this.eventDetails != null ? this.eventDetails.hashCode() : 0;
        return hash;
    }
}
