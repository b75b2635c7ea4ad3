/*
 * One Observer type serves four LiveData streams of ScheduleFragment, and type picks how each new
 * value is handled. Type 0 opens the schedule details screen in HostActivity, and type 1 asks the
 * user to confirm registration in a dialog. Type 2 replaces the week adapter's items. Any other
 * type treats the value as the selected date: it highlights that date in the day adapter and shows
 * it as the activity title. Types 0 and 1 ignore null values and call the view model's
 * clearSelection after acting.
 */
package app.schedule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.widget.y;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.q_2;

import com.nfg.fizkult.R;

import app.dialog.CommonDialog;
import app.membership.ui2.DialogButtonClickListener;
import app.model.Schedule;
import app.ui.common.DateTime;
import ui.navigation.Screen;
import ui.navigation.ScreenTransition;
import util.PriceFormatter;

import hammer.system.onsport.navigation.HostActivity;

import java.util.ArrayList;

public final class ScheduleDetailsObserver implements Observer {
    /**
     * Chooses the branch in onChanged; it must match the observed LiveData, since each branch
     * casts obj and a mismatch throws ClassCastException.
     */
    public final int type;
    public final ScheduleFragment fragment;

    public ScheduleDetailsObserver(ScheduleFragment scheduleFragment, int i) {
        this.type = i;
        this.fragment = scheduleFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        ScheduleFragment scheduleFragment = this.fragment;

        switch (this.type) {
            case 0:
                Schedule schedule = (Schedule) obj;
                int i = ScheduleFragment.ZERO_CODE;
                if (schedule != null) {
                    Screen fragmentType = Screen.ScheduleDetails;
                    FragmentActivity activity = scheduleFragment.getActivity();
                    if (activity != null) {
                        Bundle bundle = new Bundle();
                        Schedule selectedItem = scheduleFragment.getViewModel().selectedSchedule.getValue();
                        // The details JSON comes from the view model's selectedSchedule, not from
                        // the observed value; if that is null, the extra is stored as null.
                        bundle.putString("scheduleJsonData", selectedItem != null ? PriceFormatter.toJson(selectedItem) : null);
                        ScreenTransition activityAnimation = ScreenTransition.SlideInFromBottom;
                        Intent intent = new Intent(activity, HostActivity.class);
                        intent.putExtra("fragmentType", fragmentType);
                        // When q_2.i returns true, no screen is started and only an error is
                        // logged; clearSelection below still runs.
                        if (q_2.i(intent, "activityAnimation", activityAnimation, fragmentType)) {
                            Log.e("HostActivityBuilder", "launchForResult: Fragment already added. Need fix.");
                        } else {
                            intent.putExtra("bundle", bundle);
                            intent.putExtra("hideBackButton", false);
                            intent.putExtra("hideActionBar", false);
                            // The result comes back to the fragment under requestClearFilter.
                            scheduleFragment.startActivityForResult(intent, scheduleFragment.requestClearFilter);
                        }
                    }
                    // Runs even when the fragment has no activity, so the selection is cleared
                    // whether or not the screen opened.
                    scheduleFragment.getViewModel().clearSelection();
                    return;
                }
                return;
            case 1:
                Schedule schedule2 = (Schedule) obj;
                int i2 = ScheduleFragment.ZERO_CODE;
                if (schedule2 != null) {
                    int i3 = R.string.schedule_registration_prompt_message;
                    String string = scheduleFragment.getString(i3);
                    // The message resource receives three values in order: the service name, the
                    // start date as day, full month name and year, and the start time as 24-hour
                    // hours and minutes.
                    String format = y.h(new Object[]{schedule2.getService().getName(), schedule2.getStartDate().format2("dd MMMM yyyy"), schedule2.getStartDate().format2("HH:mm")}, 3, string, "format(format, *args)");
                    final CommonDialog commonDialog = new CommonDialog(format, null, true, null, 10);
                    // The confirm button gets a DialogButtonClickListener built with code 6, this
                    // dialog, the fragment and the schedule to register for.
                    commonDialog.positiveListener = new DialogButtonClickListener(6, commonDialog, scheduleFragment, schedule2);
                    commonDialog.show(scheduleFragment.getChildFragmentManager(), "registrationDialog");
                    scheduleFragment.getViewModel().clearSelection();
                    return;
                }
                return;
            case 2:
                ArrayList it = (ArrayList) obj;
                int i4 = ScheduleFragment.ZERO_CODE;
                scheduleFragment.weekAdapter.setItems(it);
                return;
            default:
                // Reached for every type other than 0, 1 and 2; the title shows only the day and
                // the full month name.
                DateTime date = (DateTime) obj;
                int i5 = ScheduleFragment.ZERO_CODE;
                scheduleFragment.getAdapter().setSelectedDay(date);
                Activity activity3 = scheduleFragment.getActivity();
                if (activity3 != null) {
                    activity3.setTitle(date.format2("dd MMMM"));
                    return;
                }
                return;
        }
    }
}
