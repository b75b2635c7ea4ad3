/*
 * A DateTime paired with a list of TimeRange values, read from JSON keys date and timeRangeList
 * and exposed through getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import app.ui.common.DateTime;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class DateListForPreBookingVisit {
    @SerializedName("date")
    private DateTime date;
    @SerializedName("timeRangeList")
    private ArrayList<TimeRange> timeRangeList;


    public final DateTime getDate() {
        return this.date;
    }

    public final ArrayList<TimeRange> getTimeRangeList() {
        return this.timeRangeList;
    }

    public String toString() {
        return "DateListForPreBookingVisit(date=" + this.date + ", timeRangeList=" + this.timeRangeList + ')';
    }

    /**
     * This stays consistent with equals, which also checks the date: equal objects have equal
     * lists, and two entries with the same list but different dates share a hash while comparing
     * unequal. timeRangeList must be non-null here.
     */
    public int hashCode() {
        // the date does not contribute to the hash
        return this.timeRangeList.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DateListForPreBookingVisit)) {
            return false;
        }
        DateListForPreBookingVisit that = (DateListForPreBookingVisit) other;
        if (!Intrinsics.areEqual(this.date, that.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeRangeList, that.timeRangeList)) {
            return false;
        }
        return true;
    }
}
