/*
 * Request body that pairs a uid with an activation timestamp, read from the device clock when the
 * object is built.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;
import java.util.Calendar;

public final class MembershipActivationRequest {

    @SerializedName("uid")
    private final String uid;

    @SerializedName("activationDate")
    private final DateTime activationDate;

    public MembershipActivationRequest(String str) {
        // Calendar.getInstance uses the default time zone and locale, so the fields read below are
        // local wall-clock values.
        Calendar instance = Calendar.getInstance();
        // Field constants 1, 2, 5, 11, 12, 13 and 14 are Calendar.YEAR, MONTH, DAY_OF_MONTH,
        // HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND. MONTH is zero-based, so the +1 turns March
        // (2) into 3.
        DateTime dateTime = new DateTime(instance.get(1), instance.get(2) + 1, instance.get(5), instance.get(11), instance.get(12), instance.get(13), instance.get(14));
        this.uid = str;
        this.activationDate = dateTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipActivationRequest)) {
            return false;
        }
        MembershipActivationRequest obj = (MembershipActivationRequest) other;
        return Intrinsics.areEqual(this.uid, obj.uid) && Intrinsics.areEqual(this.activationDate, obj.activationDate);
    }

    @Override
    public final int hashCode() {
        // uid is dereferenced without a null check, so a null uid throws here; activationDate adds
        // nothing, so the result is uid.hashCode() * 31.
        int hashCode = this.uid.hashCode() * 31;
        DateTime dateTime = this.activationDate;
        if (dateTime != null) {
            dateTime.getClass();
        }
        return hashCode + 0;
    }

    @Override
    public final String toString() {
        return "MembershipActivationRequestObject(uid=" + this.uid + ", activationDate=" + this.activationDate + ")";
    }
}
