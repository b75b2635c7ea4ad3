package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Schedule registration settings read from JSON: a list of BookingService entries and a
 * BookingPageType. Only pageType has a getter, and equality, hashing and toString cover both
 * fields.
 */
public final class ScheduleRegistration {

    @SerializedName("services") private ArrayList<BookingService> services;
    @SerializedName("pageType") private BookingPageType pageType;

    public final BookingPageType getPageType() { return this.pageType; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof ScheduleRegistration)) { return false; }
        if (!Intrinsics.areEqual(this.services, ((ScheduleRegistration) obj).services)) { return false; }
        // The enum is compared by reference, so two null page types count as equal.
        if (this.pageType != ((ScheduleRegistration) obj).pageType) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // services may be null and adds 0, while pageType is hashed directly and must be set.
        return ((this.services == null ? 0 : this.services.hashCode()) * 31) + this.pageType.hashCode();
    }

    @Override
    public String toString() {
        return "ScheduleRegistration(services=" + this.services + ", pageType=" + this.pageType + ')';
    }
}
