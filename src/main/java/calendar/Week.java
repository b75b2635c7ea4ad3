/*
 * Holds seven consecutive days as DateCopy entries and finds one of them by its Calendar weekday
 * number.
 */
package calendar;

import app.model.DateCopy;
import app.ui.common.DateTime;

import java.util.ArrayList;
import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class Week {
    public final ArrayList<DateCopy> days;

    /**
     * Returns the first day whose DAY_OF_WEEK equals dayOfWeek, or null if none does. A day
     * without a calendar has a null weekday, so it matches only a null argument.
     */
    public DateTime findDay(final Integer dayOfWeek) {
        for (DateCopy day : this.days) {
            Calendar calendar = day.calendar;
            Integer weekDay = null;
            if (calendar != null) {
                weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            }
            if (Intrinsics.areEqual(weekDay, dayOfWeek)) {
                return day;
            }
        }
        return null;
    }

    public Week(DateTime firstDay) {
        Intrinsics.checkNotNullParameter(firstDay, "firstDay");
        this.days = new ArrayList<>();
        // Offsets run from 0 to 6 after firstDay, so starting on a Monday yields Monday through
        // Sunday.
        for (int offset = 0; offset < 7; ++offset) {
            this.days.add(new DateCopy(firstDay.plusDays(offset)));
        }
    }
}
