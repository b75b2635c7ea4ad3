/*
 * Formats a Date with one of three fixed patterns in the device's default locale, and returns an
 * empty string for a null date.
 */
package app.dates;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateFormatter {

    public static String format(final Date date, final Template dateTemplate) {
        // The template is read first, so a null dateTemplate throws even when date is null.
        final String template = dateTemplate.get();
        return date == null ? "" : new SimpleDateFormat(template, Locale.getDefault()).format(date);
    }

    public enum Template {
        STRING_DAY_MONTH_YEAR("d MMMM yyyy"),
        STRING_DAY_MONTH("d MMMM"),
        TIME("HH:mm");

        private String template;


        Template(final String template) {
            this.template = template;
        }

        public String get() {
            return this.template;
        }
    }

    public interface DateFormatMarker {
    }
}
