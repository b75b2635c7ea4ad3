/*
 * Immutable value holder for one calendar event: an identifier, start and end instants in epoch
 * milliseconds, and optional title, description and location text. Equality, hashing and the
 * string form all cover the same six fields, so two instances built from the same values are
 * interchangeable as map keys or in list diffs.
 */
package app.ui.common;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarEvent {
    public final long endDateMillis;
    public final String eventId;
    public final String location;
    public final String description;
    public final String title;
    public final long startDateMillis;

    /**
     * Only eventId is checked for null here. Title, description and location may be null, and
     * start and end are stored as given, with no check that start comes before end.
     */
    public CalendarEvent(String eventId, long startDateMillis, long endDateMillis, String title, String description, String location) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        this.eventId = eventId;
        this.startDateMillis = startDateMillis;
        this.endDateMillis = endDateMillis;
        this.title = title;
        this.description = description;
        this.location = location;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CalendarEvent)) {
            return false;
        }
        CalendarEvent calendarEvent = (CalendarEvent) obj;
        // All six fields must match, and a null text field equals only another null.
        if (!Intrinsics.areEqual(this.eventId, calendarEvent.eventId) || this.startDateMillis != calendarEvent.startDateMillis || this.endDateMillis != calendarEvent.endDateMillis || !Intrinsics.areEqual(this.title, calendarEvent.title) || !Intrinsics.areEqual(this.description, calendarEvent.description) || !Intrinsics.areEqual(this.location, calendarEvent.location)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int eventIdHash = this.eventId.hashCode() * 31;
        long start = this.startDateMillis;
        long end = this.endDateMillis;
        // Each long is folded to an int by XOR-ing its high and low 32 bits before the usual
        // multiply-by-31 chaining; a start of 1 contributes 1, since its high half is 0.
        int result = (((eventIdHash + ((int) (start ^ (start >>> 32)))) * 31) + ((int) (end ^ (end >>> 32)))) * 31;
        String title = this.title;
        int locationHash = 0;
        // A null title, description or location adds 0 to the running hash, in line with equals
        // treating two nulls as equal.
        int titleResult = (result + (title == null ? 0 : title.hashCode())) * 31;
        String description = this.description;
        int descriptionResult = (titleResult + (description == null ? 0 : description.hashCode())) * 31;
        String location = this.location;
        if (location != null) {
            locationHash = location.hashCode();
        }
        return descriptionResult + locationHash;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("Event(eventId=");
        builder.append(this.eventId);
        builder.append(", startDateMillis=");
        builder.append(this.startDateMillis);
        builder.append(", endDateMillis=");
        builder.append(this.endDateMillis);
        builder.append(", title=");
        builder.append(this.title);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", location=");
        builder.append(this.location);
        builder.append(')');
        return builder.toString();
    }
}
