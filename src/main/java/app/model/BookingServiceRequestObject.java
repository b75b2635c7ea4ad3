/*
 * Request body carrying a uid, an employee id, a date string and a list of service strings,
 * serialized under the keys uid, employeeId, date and services. Only uid is required; equals and
 * hashCode treat the other three as nullable.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BookingServiceRequestObject {

    @SerializedName("uid")
    private final String uid;
    @SerializedName("employeeId")
    private final String employeeId;
    @SerializedName("date")
    private final String date;
    @SerializedName("services")
    private final ArrayList<String> services;

    /**
     * Throws if uid is null. The services list is stored as given and not copied, so later changes
     * to the caller's list change the equals and hashCode results.
     */
    public BookingServiceRequestObject(String uid, String employeeId, String date, ArrayList<String> services) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.employeeId = employeeId;
        this.date = date;
        this.services = services;
    }

    public String toString() {
        return "BookingServiceRequestObject(uid=" + this.uid + ", employeeId=" + this.employeeId + ", date=" + this.date + ", services=" + this.services + ')';
    }

    public int hashCode() {
        int result = this.uid.hashCode();
        String value = this.employeeId;
        // A null field hashes as 0, so a null employeeId or date adds nothing beyond the multiply
        // by 31.
        result = result * 31 + (value == null ? 0 : value.hashCode());
        value = this.date;
        result = result * 31 + (value == null ? 0 : value.hashCode());
        result = result * 31 + (this.services == null ? 0 : this.services.hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookingServiceRequestObject)) {
            return false;
        }
        BookingServiceRequestObject that = (BookingServiceRequestObject) other;
        if (!Intrinsics.areEqual(this.uid, that.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.employeeId, that.employeeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
        }
        // The lists compare element by element, in order.
        if (!Intrinsics.areEqual(this.services, that.services)) {
            return false;
        }
        return true;
    }


}
