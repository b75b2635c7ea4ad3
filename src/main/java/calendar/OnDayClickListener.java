/*
 * Callback invoked with the day whose cell the user tapped.
 */
package calendar;

import app.model.DateCopy;

public interface OnDayClickListener {
    void onDayClick(final DateCopy day);
}
