/*
 * Hands an index picked in a BarrelPickerDialog to the activity's view model as the day-time
 * choice.
 */
package schedule.filter;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.BarrelPickerDialog;

import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;

public final class DayTimeSelectListener implements BarrelPickerDialog.ValueListener {
    public final ScheduleFilterActivity activity;


    public DayTimeSelectListener(ScheduleFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueSelected(int i) {
        ScheduleFilterViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // setDayTime looks this index up in a rebuilt getDayTimeOptions list, so it must follow
        // that list's order, where 0 means day if no slot is morning.
        viewModel.setDayTime(i);
    }
}
