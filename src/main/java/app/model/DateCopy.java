package app.model;

import app.ui.common.DateTime;
import java.util.Calendar;
import java.util.Date;

public final class DateCopy extends DateTime {
    public boolean hasIndicator;

    /**
     * Copies the instant of dateTime into the inherited calendar. dateTime must be non-null.
     * hasIndicator starts false.
     */
    public DateCopy(DateTime dateTime) {
        Date date = dateTime.toDate();

        Calendar calendar = this.calendar;
        if(calendar != null) {
            calendar.setTime(date);
        }
    }
}
