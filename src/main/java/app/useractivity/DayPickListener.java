/*
 * Handles picking a week by position in the week strip. It keeps the weekday of the currently
 * selected day and moves the selection to that weekday in the picked week. When such a day is
 * found, it is written to the view model's selectedDay and onSelectedDayChanged is called;
 * otherwise nothing changes.
 */
package app.useractivity;

import calendar.Week;

import app.ui.common.DateTime;
import app.ui.common.IntListener;

import hammer.system.onsport.screens.userActivity.UserActivityActivity;

import java.util.Calendar;

public final class DayPickListener implements IntListener {
    public final UserActivityActivity activity;

    public DayPickListener(UserActivityActivity userActivityActivity) {
        this.activity = userActivityActivity;
    }

    @Override // app.ui.common.IntListener
    public final void onValue(final int i10) {

        final UserActivityActivity userActivityActivity = this.activity;
        final Week week = userActivityActivity.weekViewAdapter.getWeek(i10);
        DateTime findDay = null;

        if (week != null) {
            final ActivityViewModel activityViewModel = userActivityActivity.userActivityViewModel;
            final DateTime selectedDate = activityViewModel.selectedDay.getValue();
            final Integer dayOfWeek;
            if (selectedDate != null) {
                final Calendar calendar = selectedDate.calendar;
                if (calendar != null) {
                    // Calendar.DAY_OF_WEEK
                    dayOfWeek = calendar.get(7);
                }
                else {
                    dayOfWeek = null;
                }
            }
            else {
                dayOfWeek = null;
            }
            // Example: a selected Wednesday gives DAY_OF_WEEK 4, so the picked week is searched
            // for its Wednesday. With no selected day or no calendar, null is passed to findDay.
            findDay = week.findDay(dayOfWeek);
        }
        if (findDay != null) {
            final ActivityViewModel activityViewModel2 = userActivityActivity.userActivityViewModel;
            activityViewModel2.selectedDay.setValue(findDay);
            activityViewModel2.onSelectedDayChanged();
        }
    }
}
