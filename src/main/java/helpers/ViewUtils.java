package helpers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;

import java.util.TimeZone;

import app.model.LocalSettings;
import app.ui.common.CalendarEvent;

/**
 * Writes booked classes into the device calendar while the calendarSync setting is on. Each entry
 * carries the booking's id as its UID_2445, so a cancel finds it again.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    private static boolean syncEnabled(Context context) {
        LocalSettings settings = LocalSettings.LocalSettingsLoader.load(context);
        return settings != null && Boolean.TRUE.equals(settings.getCalendarSync());
    }

    /** The first calendar the user can write to, or null when there is none. */
    private static Long writableCalendar(ContentResolver resolver) {
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL + " >= ?",
                new String[]{String.valueOf(CalendarContract.Calendars.CAL_ACCESS_CONTRIBUTOR)}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getLong(0) : null;
        }
    }

    public static void saveEvent(Context context, CalendarEvent event) {
        if (!syncEnabled(context)) {
            return;
        }
        ContentResolver resolver = context.getContentResolver();
        try {
            Long calendarId = writableCalendar(resolver);
            if (calendarId == null) {
                return;
            }
            removeEvent(context, event.eventId);
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.UID_2445, event.eventId);
            values.put(CalendarContract.Events.TITLE, event.title);
            values.put(CalendarContract.Events.DESCRIPTION, event.description);
            values.put(CalendarContract.Events.EVENT_LOCATION, event.location);
            values.put(CalendarContract.Events.DTSTART, event.startDateMillis);
            values.put(CalendarContract.Events.DTEND, event.endDateMillis);
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            resolver.insert(CalendarContract.Events.CONTENT_URI, values);
        } catch (SecurityException e) {
            // Calendar permission not granted: the booking stands without a calendar entry.
        }
    }

    public static void removeEvent(Context context, String eventId) {
        if (eventId == null || !syncEnabled(context)) {
            return;
        }
        try {
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.UID_2445 + " = ?", new String[]{eventId});
        } catch (SecurityException e) {
            // Calendar permission not granted: nothing was written either.
        }
    }
}
