/*
 * Handles a week being chosen by adapter position. It finds, in that week, the day with the same
 * day of week as the current selection, makes that day the selected date and refilters rooms. With
 * a Wednesday selected, choosing the next week selects that week's Wednesday.
 */
package app.roomrent;

import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;
import app.ui.common.IntListener;

import calendar.Week;

import java.util.Calendar;

public final class WeekdayClickListener implements IntListener {
    public final RoomRentFragment fragment;

    public WeekdayClickListener(RoomRentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValue(int position) {
        DateTime dateTime;
        RoomRentFragment fragment = this.fragment;
        Week selectedWeek = fragment.getWeekAdapter().getWeek(position);
        if (selectedWeek != null) {
            RoomRentViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                DateTime selectedDate = viewModel.selectedDate.getValue();
                Calendar calendar;
                // With no selected date, or one whose calendar is null, findDay receives null, and
                // its result then depends on Week.
                dateTime = selectedWeek.findDay(selectedDate != null && (calendar = selectedDate.calendar) != null ? Integer.valueOf(calendar.get(Calendar.DAY_OF_WEEK)) : null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        } else {
            // A position with no week leaves the selection unchanged.
            dateTime = null;
        }
        // The selection and the filtering change only when a matching day was found.
        if (dateTime != null) {
            RoomRentViewModel viewModel = fragment.viewModel;
            if (viewModel != null) {
                viewModel.selectedDate.setValue(dateTime);
                viewModel.filterRoomsByDay();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
