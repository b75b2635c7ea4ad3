/*
 * Reacts to the week list settling on a position by reading the weekday of the current
 * selectedDate and asking the week at that position for the day with that weekday. A non-null
 * result becomes the new selectedDate. Example: with a Tuesday selected, settling on the next week
 * selects that week's Tuesday.
 */
package app.booking.visitdate;

import calendar.Week;

import app.ui.common.DateTime;
import app.ui.common.IntListener;

import hammer.system.onsport.screens.booking.bookingVisitDatePicker.BookingVisitDatePickerActivity;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

// Listener for the week list position; selects the same weekday in the week at that position.
public final class WeekItemClickListener implements IntListener {
    public final BookingVisitDatePickerActivity activity;


    public WeekItemClickListener(final BookingVisitDatePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValue(final int position) {
        final BookingVisitDatePickerActivity activity = this.activity;
        DateTime day;
        Week selectedWeek = activity.adapter.getWeek(position);
        if (selectedWeek != null) {
            // Stays null when nothing is selected yet, and findDay then receives null.
            Integer dayOfWeek = null;

            BookingDatePickerViewModel viewModel = activity.viewModel;
            if (viewModel != null) {
                DateTime selectedDate = viewModel.selectedDate.getValue();

                if (selectedDate != null) {
                    Calendar cal = selectedDate.calendar;
                    if (cal != null) {
                        dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }

            day = selectedWeek.findDay(dayOfWeek);
        } else {
            day = null;
        }

        // A missing week or no matching day leaves the selection unchanged.
        if (day != null) {
            BookingDatePickerViewModel viewModel = activity.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            viewModel.selectedDate.setValue(day);
        }
    }
}
