/*
 * Gson-mapped booking registration that pairs a page kind with a list of booking services and
 * compares by value. Equality and hashing both use the two fields, and a null services list counts
 * as zero in the hash.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class BookingRegistration {
    @SerializedName("pageType")
    private BookingPageType pageType;
    @SerializedName("services")
    private ArrayList<BookingService> services;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BookingRegistration(pageType=");
        sb.append(this.pageType);
        sb.append(", services=");
        return androidx.appcompat.widget.y.g(sb, this.services, ')');
    }

    public final BookingPageType getPageType() {
        return this.pageType;
    }

    public final ArrayList<BookingService> getServices() {
        return this.services;
    }

    @Override
    public final int hashCode() {
        // Precondition: pageType must be non-null here, or hashCode throws NullPointerException;
        // only the services list is null-checked.
        int hashCode = this.pageType.hashCode() * 31;
        ArrayList<BookingService> arrayList = this.services;
        return hashCode + (arrayList == null ? 0 : arrayList.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BookingRegistration)) {
            return false;
        }
        BookingRegistration other = (BookingRegistration) obj;
        // Enum constants are singletons, so identity comparison is enough, and two null page kinds
        // count as equal.
        if (this.pageType != other.pageType) {
            return false;
        }
        // Intrinsics.areEqual treats two null lists as equal and otherwise defers to
        // ArrayList.equals, which compares element by element in order.
        if (!Intrinsics.areEqual(this.services, other.services)) {
            return false;
        }
        return true;
    }
}
