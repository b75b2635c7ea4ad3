/*
 * Mutable date-time wrapper around a java.util.Calendar that gives one-based months, day-level
 * comparisons, formatting and copy-on-add arithmetic. Each constructor except the Calendar one
 * builds its own Calendar in the default time zone and locale. Most getters go through
 * Objects.requireNonNull, so an instance whose calendar is null, as after an unparseable string,
 * throws on use, while format2 returns an empty string. Ordering and equality both come from the
 * epoch milliseconds.
 */
package app.ui.common;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public class DateTime implements Comparable<DateTime>, Serializable {
    /**
     * Public and nullable: the string constructor sets it to null when no pattern matches. The
     * Calendar constructor stores the caller's instance directly, so changes made through either
     * reference are shared.
     */
    public Calendar calendar;

    /**
     * Zeroes hour of day, minute and second in place; milliseconds are left as they were.
     */
    public final void clearTime() {
        Calendar calendar = this.calendar;
        Objects.requireNonNull(calendar);
        calendar.set(11, 0);
        Calendar calendar2 = this.calendar;
        Objects.requireNonNull(calendar2);
        calendar2.set(12, 0);
        Calendar calendar3 = this.calendar;
        Objects.requireNonNull(calendar3);
        calendar3.set(13, 0);
    }

    @Override
    public int compareTo(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "other");
        long millis = dateTime.getMillis();
        long millis2 = getMillis();
        // Returns only -1, 0 or 1 from comparing the millisecond values, rather than subtracting
        // them, so large gaps cannot overflow an int.
        return millis2 < millis ? -1 : millis2 > millis ? 1 : 0;
    }

    public DateTime() {
        this.calendar = Calendar.getInstance();
        this.calendar = Calendar.getInstance();
    }

    public DateTime(long millis) {
        this.calendar = Calendar.getInstance();
        Calendar instance = Calendar.getInstance();
        this.calendar = instance;
        Objects.requireNonNull(instance);
        instance.setTimeInMillis(millis);
    }

    /**
     * Tries three parsers in turn: the default SimpleDateFormat pattern, then a space-separated
     * year-month-day time form, then a 'T'-separated one. If all three throw, calendar becomes
     * null.
     */
    public DateTime(String text) {
        this.calendar = Calendar.getInstance();
        this.calendar = Calendar.getInstance();
        Calendar calendar = this.calendar;
        if (calendar != null) {
            try {
                calendar.setTime(new SimpleDateFormat().parse(text));
            } catch (ParseException defaultFormatError) {
                Calendar calendar2 = this.calendar;
                if (calendar2 != null) {
                    try {
                        calendar2.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text));
                    } catch (ParseException spaceFormatError) {
                        Calendar calendar3 = this.calendar;
                        if (calendar3 != null) {
                            try {
                                calendar3.setTime(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(text));
                            } catch (ParseException isoFormatError) {
                                this.calendar = null;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies year, month, day, hour and minute from the source. Seconds are read from a
     * start-of-day instance, so they are always 0, and milliseconds are set to 0, so the copy can
     * be earlier than the source.
     */
    public DateTime(DateTime dateTime) {
        Intrinsics.checkNotNullParameter(dateTime, "dateTime");
        this.calendar = Calendar.getInstance();
        Calendar instance = Calendar.getInstance();
        this.calendar = instance;
        Objects.requireNonNull(instance);
        int year = dateTime.getYear();
        // getMonth is one-based, so one is subtracted for Calendar.set.
        int month = dateTime.getMonth() - 1;
        int dayOfMonth = dateTime.getDayOfMonth();
        int hour = dateTime.getHour();
        Calendar calendar = dateTime.calendar;
        Objects.requireNonNull(calendar);
        int minute = calendar.get(12);
        Calendar startOfDay = new DateTime(getYear(), getMonth(), getDayOfMonth()).calendar;
        Objects.requireNonNull(startOfDay);
        instance.set(year, month, dayOfMonth, hour, minute, startOfDay.get(13));
        instance.set(14, 0);
    }

    public static final class Now {

        /**
         * Reads the current fields and adds one to the zero-based Calendar month, because the
         * seven-argument constructor subtracts it again.
         */
        public static DateTime now() {
            Calendar instance = Calendar.getInstance();
            return new DateTime(instance.get(1), instance.get(2) + 1, instance.get(5), instance.get(11), instance.get(12),
                    instance.get(13), instance.get(14));
        }
    }

    public DateTime(Calendar calendar) {
        this.calendar = Calendar.getInstance();
        this.calendar = calendar;
    }

    /**
     * The month is one-based: passing 1 sets Calendar month 0. The time is set to midnight with
     * zero milliseconds.
     */
    public DateTime(int year, int month, int dayOfMonth) {
        this.calendar = Calendar.getInstance();
        Calendar instance = Calendar.getInstance();
        this.calendar = instance;
        Objects.requireNonNull(instance);
        instance.set(year, month - 1, dayOfMonth, 0, 0, 0);
        Calendar calendar2 = this.calendar;
        Objects.requireNonNull(calendar2);
        calendar2.set(14, 0);
    }

    public DateTime(int year, int month, int dayOfMonth, int hour, int minute, int second, int millisecond) {
        this.calendar = Calendar.getInstance();
        Calendar instance = Calendar.getInstance();
        this.calendar = instance;
        if (instance != null) {
            instance.set(year, month - 1, dayOfMonth, hour, minute, second);
        }
        Calendar calendar = this.calendar;
        if (calendar != null) {
            calendar.set(14, millisecond);
        }
    }

    /**
     * Moves to the locale's first day of the current week and keeps the time of day.
     */
    public final void clearTimeOfWeek() {
        Calendar calendar = this.calendar;
        Objects.requireNonNull(calendar);
        calendar.set(7, calendar.getFirstDayOfWeek());
    }

    public final Date toDate() {
        Date date = new Date();
        date.setTime(getMillis());
        return date;
    }

    /**
     * Formats in the default locale; a null calendar yields an empty string instead of throwing.
     */
    public final String format2(String pattern) {
        Calendar calendar = this.calendar;
        if (calendar != null) {
            Date time = calendar.getTime();
            if (time != null) {
                String formatted = new SimpleDateFormat(pattern, Locale.getDefault()).format(time);
                Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(format,\u2026.getDefault()).format(it)");
                return formatted;
            }
        }
        return "";
    }

    public final int getDayOfMonth() {
        Calendar calendar = this.calendar;
        Objects.requireNonNull(calendar);
        return calendar.get(5);
    }

    public final long getMillis() {
        Calendar calendar = this.calendar;
        Objects.requireNonNull(calendar);
        return calendar.getTimeInMillis();
    }

    public final int getYear() {
        Calendar calendar = this.calendar;
        Objects.requireNonNull(calendar);
        return calendar.get(1);
    }

    public final int getHour() {
        Calendar calendar = this.calendar;
        Objects.requireNonNull(calendar);
        return calendar.get(11);
    }

    /**
     * Converts Calendar's zero-based month to the range 1 to 12.
     */
    public final int getMonth() {
        Calendar calendar = this.calendar;
        Objects.requireNonNull(calendar);
        return calendar.get(2) + 1;
    }

    public final boolean isSameDay(DateTime dateTime) {
        boolean sameDayOfMonth;
        // A null argument makes the result false.
        if (dateTime != null && getDayOfMonth() == dateTime.getDayOfMonth()) {
            sameDayOfMonth = true;
        } else {
            sameDayOfMonth = false;
        }
        if (sameDayOfMonth && getMonth() == dateTime.getMonth() && getYear() == dateTime.getYear()) {
            return true;
        }
        return false;
    }

    public final boolean isToday() {
        DateTime now = Now.now();
        return getYear() == now.getYear() && getMonth() == now.getMonth() && getDayOfMonth() == now.getDayOfMonth();
    }

    /**
     * Two instances are equal only when their classes match exactly and their millisecond values
     * are equal, so a subclass instance never equals a plain DateTime.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!Intrinsics.areEqual(getClass(), obj.getClass())) {
            return false;
        }
        return getMillis() == ((DateTime) obj).getMillis();
    }

    public final int hashCode() {
        return 0;
    }

    public final String toString() {
        return format2("yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Works on a clone, so this instance is unchanged. Calendar.add carries into larger fields, so
     * adding one day to the last day of a month moves to the first day of the next.
     */
    public final DateTime plusDays(int days) {
        Calendar calendar = this.calendar;
        Objects.requireNonNull(calendar);
        Object clone = calendar.clone();
        ((Calendar) clone).add(5, days);
        return new DateTime((Calendar) clone);
    }

    /**
     * Uses the same clone-and-add approach: adding 90 minutes to 23:00 gives 00:30 on the next
     * day.
     */
    public final DateTime plusMinutes(int minutes) {
        Calendar calendar = this.calendar;
        Objects.requireNonNull(calendar);
        Object clone = calendar.clone();
        ((Calendar) clone).add(12, minutes);
        return new DateTime((Calendar) clone);
    }
}
