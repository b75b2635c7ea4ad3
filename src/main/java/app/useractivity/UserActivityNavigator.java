/*
 * An observer for the user activity screen whose behaviour is chosen by kind. Kind 0 pushes a
 * selected day into the week adapter, kind 1 opens the personal booking screen, and any other kind
 * shows the date picker. The booking and date picker cases react to any non-null Boolean, true or
 * false, and call clearEvents on the view model after acting. Null values are ignored in every
 * case.
 */
package app.useractivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;

import app.ui.common.DateTime;

import app.dialog.DatePickerFragment;

import hammer.system.onsport.navigation.HostActivity;
import hammer.system.onsport.screens.userActivity.UserActivityActivity;

import ui.navigation.Screen;
import ui.navigation.ScreenTransition;

public final class UserActivityNavigator implements Observer {
    // Selects which observed value this instance handles
    public final int kind;

    public final UserActivityActivity activity;

    public UserActivityNavigator(UserActivityActivity userActivityActivity, int i10) {
        this.kind = i10;
        this.activity = userActivityActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i10 = this.kind;
        UserActivityActivity userActivityActivity = this.activity;
        switch (i10) {
            case 0:
                DateTime dateTime = (DateTime) obj;
                if (dateTime != null) {
                    userActivityActivity.weekViewAdapter.setSelectedDay(dateTime);
                    return;
                }
                return;
            case 1:
                Boolean bool = (Boolean) obj;
                if (bool != null) {
                    Screen screen = Screen.BookingPersonal;
                    ScreenTransition screenTransition = ScreenTransition.SlideInFromBottom;
                    Intent intent = new Intent(userActivityActivity, HostActivity.class);
                    intent.putExtra("fragmentType", screen);
                    // When this call returns true, only the error is logged and no screen opens;
                    // clearEvents still runs below.
                    if (q_2.i(intent, "activityAnimation", screenTransition, screen)) {
                        Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.");
                    } else if ((Object) userActivityActivity instanceof HostActivity) {
                        ((HostActivity) (Object) userActivityActivity).openFragment(screen, null, false, false);
                    } else {
                        // Outside a HostActivity, a new HostActivity is started for the screen
                        // with no bundle, and neither the back button nor the action bar is
                        // hidden.
                        intent.putExtra("bundle", (Bundle) null);
                        intent.putExtra("hideBackButton", false);
                        intent.putExtra("hideActionBar", false);
                        userActivityActivity.startActivity(intent);
                    }
                    ActivityViewModel activityViewModel = userActivityActivity.userActivityViewModel;
                    activityViewModel.clearEvents();
                }
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                if (bool2 != null) {
                    DatePickerFragment datePickerFragment = new DatePickerFragment();
                    ActivityViewModel activityViewModel2 = userActivityActivity.userActivityViewModel;
                    DateTime selectedDay = activityViewModel2.selectedDay.getValue();
                    if (selectedDay != null) {
                        // The picker starts on the selected day when there is one and otherwise
                        // keeps its own initial date.
                        datePickerFragment.setInitialDate(selectedDay);
                    }
                    // The chosen date comes back through DatePickedListener, which passes it to
                    // the view model's selectDate.
                    datePickerFragment.setListener(new DatePickedListener(userActivityActivity));
                    datePickerFragment.show(userActivityActivity.getSupportFragmentManager(), "DatePickerDialog");
                    ActivityViewModel activityViewModel3 = userActivityActivity.userActivityViewModel;
                    activityViewModel3.clearEvents();
                }
                return;
        }
    }
}
