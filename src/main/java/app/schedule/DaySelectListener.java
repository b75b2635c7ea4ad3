/*
 * Reacts to a week index chosen in the schedule by moving the selected date into that week. It
 * reads the week from the fragment's adapter and picks a day from it through Week.findDay. When a
 * day is found, it writes that day to the view model's selectedDate and reapplies the filters, the
 * same two steps ScheduleSelectionListener takes on a direct day click.
 */
package app.schedule;

import app.ui.common.DateTime;
import app.ui.common.IntListener;
import calendar.Week;

import java.util.Calendar;

public final class DaySelectListener implements IntListener {
    public final ScheduleFragment fragment;

    public DaySelectListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onValue(int i) {
        ScheduleFragment scheduleFragment = this.fragment;
        Week week = scheduleFragment.getAdapter().getWeek(i);
        DateTime findDay = null;
        if (week != null) {
            // Keep the weekday of the current selection in the newly shown week
            Integer dayOfWeek = null;
            DateTime selectedDate = scheduleFragment.getViewModel().selectedDate.getValue();
            if (selectedDate != null) {
                Calendar calendar = selectedDate.calendar;
                if (calendar != null) {
                    // Field 7 is Calendar.DAY_OF_WEEK, so dayOfWeek runs from 1 (Sunday) to 7
                    // (Saturday); it stays null when no date or calendar is present.
                    dayOfWeek = calendar.get(7);
                }
            }
            findDay = week.findDay(dayOfWeek);
        }
        // If the index has no week, or the week yields no day, the selection and filters are left
        // as they were.
        if (findDay != null) {
            GymScheduleViewModel viewModel = scheduleFragment.getViewModel();
            viewModel.selectedDate.setValue(findDay);
            viewModel.applyFilters();
        }
    }
}
