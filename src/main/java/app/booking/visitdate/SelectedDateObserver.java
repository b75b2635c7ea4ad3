/*
 * Refreshes the activity's pickers when a new date is selected; null values are ignored. Kind 0
 * also moves the week adapter's highlight to the date and rebuilds the hour tags before the date
 * tags. Every other kind rebuilds only the date tags.
 */
package app.booking.visitdate;

import androidx.lifecycle.Observer;

import app.ui.common.DateTime;

import hammer.system.onsport.screens.booking.bookingVisitDatePicker.BookingVisitDatePickerActivity;

public final class SelectedDateObserver implements Observer {

    public final BookingVisitDatePickerActivity activity;
    public final int kind;

    public SelectedDateObserver(final BookingVisitDatePickerActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object value) {
        final DateTime dateTime = (DateTime) value;
        switch (kind) {
            default: {
                if (dateTime == null) {
                    return;
                }

                activity.populateDateTags();
                return;
            }
            case 0: {
                if (dateTime == null) {
                    return;
                }

                // Needs activity.adapter to exist, so the week list must be built before this kind
                // receives a date.
                activity.adapter.setSelectedDay(dateTime);
                activity.populateHourTags();
                activity.populateDateTags();
                return;
            }
        }
    }
}
