/*
 * Read-only Gson model holding a duration as a nullable Integer and a list of DateTime hours.
 * getHoursList returns the stored list itself, so changes made through it alter this object's
 * equality and hash. equals accepts null in either field, but hashCode needs hoursList to be
 * non-null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import app.ui.common.DateTime;

public final class TimeRange {

    @SerializedName("duration")
    private Integer duration;

    @SerializedName("hoursList")
    private ArrayList<DateTime> hoursList;

    public final Integer getDuration() {
        return this.duration;
    }

    public final ArrayList<DateTime> getHoursList() {
        return this.hoursList;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof TimeRange) {
                TimeRange other = (TimeRange) object;
                if (!Intrinsics.areEqual(this.duration, other.duration)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.hoursList, other.hoursList)) {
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
        builder.append("TimeRange(duration=");
        builder.append(this.duration);
        builder.append(", hoursList=");
        builder.append(this.hoursList);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        int hash = this.duration != null ? this.duration.hashCode() : 0;
        hash *= 31;
        // For example, a duration of 60 with an empty list gives 60*31 + 1 = 1861, since an empty
        // ArrayList hashes to 1.
        hash += this.hoursList.hashCode();
        return hash;
    }
}
