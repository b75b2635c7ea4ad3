/*
 * Keeps the same weekday selected when the week list moves to another week. Given a position, it
 * looks up that week in the activity's adapter and takes the day of week from the currently
 * selected date. It then stores the matching day of the new week as the selected date.
 */
package app.booking.picker;

import app.ui.common.DateTime;
import app.ui.common.IntListener;

import calendar.Week;

import hammer.system.onsport.screens.booking.bookingDatePicker.BookingDatePickerActivity;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DayClickListener implements IntListener {

    public final BookingDatePickerActivity activity;

    @Override
    public final void onValue(int i) {
        DateTime day;
        BookingDatePickerActivity bookingDatePickerActivity = this.activity;
        Week week = bookingDatePickerActivity.adapter.getWeek(i);
        if (week != null) {
            BookingDatePickerViewModel bookingDatePickerViewModel = bookingDatePickerActivity.viewModel;
            if (bookingDatePickerViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            DateTime dateTime = (DateTime) bookingDatePickerViewModel.selectedDate.getValue();
            Calendar calendar;
            Integer dayOfWeek;
            // Calendar.get(7) reads Calendar.DAY_OF_WEEK, and with no selected date or no
            // calendar, null is passed to findDay. For example, a Wednesday selection moved to the
            // next week picks that week's Wednesday.
            if (dateTime != null && (calendar = dateTime.calendar) != null) {
                dayOfWeek = calendar.get(7);
            } else {
                dayOfWeek = null;
            }
            day = week.findDay(dayOfWeek);
        } else {
            day = null;
        }
        // When the position has no week or the week yields no day, selectedDate is left unchanged.
        if (day != null) {
            BookingDatePickerViewModel bookingDatePickerViewModel2 = bookingDatePickerActivity.viewModel;
            if (bookingDatePickerViewModel2 != null) {
                bookingDatePickerViewModel2.selectedDate.setValue(day);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }

    public DayClickListener(BookingDatePickerActivity bookingDatePickerActivity) {
        this.activity = bookingDatePickerActivity;
    }
}
