/*
 * Builds a request body of uid, serviceId and date serialized under matching keys. Only uid is
 * required, and equality, hashing and toString cover all three fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class EmployeeListForBooking {
    @SerializedName("uid")
    private final String uid;
    @SerializedName("serviceId")
    private final String serviceId;
    @SerializedName("date")
    private final String date;

    @Override
    public final String toString() {
        return "EmployeeListForBooking(uid=" + uid + ", serviceId=" + serviceId + ", date=" + date + ')';
    }

    /**
     * Only uid is null-checked; serviceId and date may be null and are stored as given.
     */
    public EmployeeListForBooking(String uid, String serviceId, String date) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.serviceId = serviceId;
        this.date = date;
    }

    /**
     * Folds the three hashes with multiplier 31 in declaration order, counting a null serviceId or
     * date as 0. With every hash equal to 1, this gives (1*31+1)*31+1 = 993.
     */
    @Override
    public final int hashCode() {
        return (((uid.hashCode() * 31) + (serviceId == null ? 0 : serviceId.hashCode())) * 31) + (date != null ? date.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmployeeListForBooking)) {
            return false;
        }
        EmployeeListForBooking employeeListForBooking = (EmployeeListForBooking) obj;
        if (!Intrinsics.areEqual(uid, employeeListForBooking.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(serviceId, employeeListForBooking.serviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(date, employeeListForBooking.date)) {
            return false;
        }
        return true;
    }
}
