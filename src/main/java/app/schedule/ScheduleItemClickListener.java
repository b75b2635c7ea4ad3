/*
 * Click handler for one schedule row that chooses between a registration request and the adapter's
 * ordinary item click. A bookable schedule that is not yet recorded is posted to the view model's
 * lastSchedule, unless the profile is known to be unauthorized. Every other click goes to
 * ItemCallbacks.onItemClick with the row's view, schedule, position and adapter.
 */
package app.schedule;

import android.view.View;

import app.model.Profile;
import app.model.Schedule;
import app.ui.common.ItemAdapter;

public final class ScheduleItemClickListener implements View.OnClickListener {
    public final Schedule schedule;
    public final ScheduleFragment fragment;
    public final ItemAdapter.ItemCallbacks callbacks;
    public final View itemView;
    public final int position;
    public final ItemAdapter adapter;

    public ScheduleItemClickListener(Schedule schedule, ScheduleFragment scheduleFragment, ItemAdapter.ItemCallbacks itemCallbacks, View view, int i, ItemAdapter itemAdapter) {
        this.schedule = schedule;
        this.fragment = scheduleFragment;
        this.callbacks = itemCallbacks;
        this.itemView = view;
        this.position = i;
        this.adapter = itemAdapter;
    }

    @Override
    public final void onClick(View view) {
        Schedule schedule = this.schedule;
        ScheduleFragment scheduleFragment = this.fragment;
        if (schedule.getCanRecord() && !schedule.getRecorded()) {
            Profile profile = scheduleFragment.getViewModel().availability.getValue();
            // A null profile gives a null status, which differs from unauthorized, so with no
            // profile loaded the click still counts as a registration request.
            if ((profile != null ? profile.getStatus() : null) != Profile.ProfileStatus.unauthorized) {
                scheduleFragment.getViewModel().lastSchedule.setValue(schedule);
                return;
            }
        }
        // Reached for schedules that cannot be booked or are already recorded, and for
        // unauthorized users.
        this.callbacks.onItemClick(this.itemView, schedule, this.position, this.adapter);
    }
}
