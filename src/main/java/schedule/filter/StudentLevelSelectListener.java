/*
 * Hands an index picked in a BarrelPickerDialog to the activity's view model as the student-level
 * choice.
 */
package schedule.filter;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.BarrelPickerDialog;

import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;

public final class StudentLevelSelectListener implements BarrelPickerDialog.ValueListener {
    public final ScheduleFilterActivity activity;


    public StudentLevelSelectListener(ScheduleFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onValueSelected(int i) {
        ScheduleFilterViewModel viewModel = this.activity.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // setStudentLevel resolves this index in getStudentLevelOptions, whose order is the
        // first-seen order of levels among the filtered schedules.
        viewModel.setStudentLevel(i);
    }
}
