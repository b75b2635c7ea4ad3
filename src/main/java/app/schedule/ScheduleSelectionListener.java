/*
 * Handles a tap on a calendar day: it writes the tapped DateCopy into the view model's
 * selectedDate and then calls applyFilters, as DaySelectListener does after a week change.
 */
package app.schedule;

import app.model.DateCopy;
import calendar.OnDayClickListener;

public final class ScheduleSelectionListener implements OnDayClickListener {
    public final ScheduleFragment fragment;

    public ScheduleSelectionListener(ScheduleFragment scheduleFragment) {
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onDayClick(DateCopy date) {
        GymScheduleViewModel viewModel = this.fragment.getViewModel();
        viewModel.selectedDate.setValue(date);
        viewModel.applyFilters();
    }
}
