/*
 * Receives the date chosen in the date picker opened from the user activity screen and passes it
 * unchanged to that activity's view model through selectDate. It keeps no state besides the
 * activity reference.
 */
package app.useractivity;

import app.ui.common.DateTime;

import app.dialog.DatePickerFragment;

import hammer.system.onsport.screens.userActivity.UserActivityActivity;

public final class DatePickedListener implements DatePickerFragment.DateListener {
    public final UserActivityActivity activity;

    public DatePickedListener(UserActivityActivity userActivityActivity) {
        this.activity = userActivityActivity;
    }

    @Override // app.dialog.DatePickerFragment.DateListener
    public final void onDateSelected(DateTime dateTime) {
        UserActivityActivity userActivityActivity = activity;
        ActivityViewModel activityViewModel = userActivityActivity.userActivityViewModel;
        activityViewModel.selectDate(dateTime);
    }
}
