/*
 * Passes a range chosen in an AgeRangeDialog to the activity's view model, whose setDateRange
 * stores both bounds in the filter and rebuilds the description.
 */
package schedule.filter;

import kotlin.jvm.internal.Intrinsics;
import app.dialog.AgeRangeDialog;

import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;

public final class DateRangeSelectListener implements AgeRangeDialog.RangeListener {
    public final ScheduleFilterActivity activity;


    public DateRangeSelectListener(ScheduleFilterActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onRangeSelected(Integer num, Integer num2) {
        ScheduleFilterViewModel viewModel = this.activity.viewModel;
        // A viewModel that is still unset makes this throw UninitializedPropertyAccessException;
        // the throw null below is never reached.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        viewModel.setDateRange(num, num2);
    }
}
