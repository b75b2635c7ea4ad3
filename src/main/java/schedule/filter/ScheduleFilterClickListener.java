/*
 * Turns taps on the schedule filter screen into changes on the activity's ScheduleFilterViewModel,
 * choosing the action by the clickId fixed at construction. Some ids clear one filter value, some
 * toggle a Boolean filter flag, and some build option labels from the view model and open a
 * BarrelPickerDialog with a select listener bound to the activity. The fallback case serializes
 * service options to JSON and starts SimpleDataPickerActivity for a result under the activity's
 * secondRequestCode. Every branch reads the activity's viewModel field first and throws if it is
 * still unset, so clicks must arrive only after the activity has assigned it.
 */
package schedule.filter;

import android.content.Intent;
import android.view.View;

import com.nfg.fizkult.R;

import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;

import app.model.DayTime;
import app.model.ScheduleService;

import app.dialog.BarrelPickerDialog;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * One class serves many views: each instance carries its own clickId and activity, so a single
 * onClick dispatches to the branch for that id.
 */
public final class ScheduleFilterClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; values 0 to 7 have their own cases and any other
     * value, including negatives, falls to the service picker branch.
     */
    public final int clickId;
    /**
     * Activity whose viewModel, strings, fragment manager and request code the branches use.
     */
    public final ScheduleFilterActivity ring;

    public ScheduleFilterClickListener(ScheduleFilterActivity scheduleFilterActivity, int clickId) {
        this.clickId = clickId;
        this.ring = scheduleFilterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Unit unit;
        int id = this.clickId;
        ScheduleFilterActivity scheduleFilterActivity = this.ring;
        // Each branch repeats the same guard: a null viewModel means the lateinit property was
        // never assigned, so throwUninitializedPropertyAccessException throws and the following
        // throw null is never reached.
        switch (id) {
            case 0: {
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel viewModel = scheduleFilterActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Passing null for both ends clears the date range filter rather than setting a
                // range.
                viewModel.setDateRange(null, null);
                return;
            }
            case 1: {
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel viewModel = scheduleFilterActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Null clears the student level filter.
                viewModel.setStudentLevel(null);
                return;
            }
            case 2: {
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel viewModel = scheduleFilterActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Duration options become decimal labels in the same order, e.g. [30, 60] gives
                // ["30", "60"]; collectionSizeOrDefault sizes the new list to the option count.
                ArrayList<Integer> scheduleDurationOptions = viewModel.getDurationOptions();
                ArrayList durationLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(scheduleDurationOptions, 10));
                Iterator<Integer> iterator = scheduleDurationOptions.iterator();
                while (iterator.hasNext()) {
                    durationLabels.add(String.valueOf(((Number) iterator.next()).intValue()));
                }
                // The labels are copied into a new ArrayList for the dialog, and the tag
                // DurationPickerDialog names the dialog inside the activity's fragment manager.
                ArrayList durationItems = new ArrayList(durationLabels);
                String title = scheduleFilterActivity.getString(R.string.schedule_filter_duration_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.schedule_filter_duration_title)");
                new BarrelPickerDialog(title, durationItems, new DurationSelectListener(scheduleFilterActivity)).show(scheduleFilterActivity.getSupportFragmentManager(), "DurationPickerDialog");
                return;
            }
            case 3: {
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel viewModel = scheduleFilterActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Toggle rule: filterFlagTwo is only tested for null, not for true or false; any
                // stored value, even FALSE, clears filterFlagThree, and only a null filterFlagTwo
                // sets filterFlagThree to TRUE.
                Boolean flag = viewModel.filterFlagTwo.getValue();
                if (flag != null) {
                    flag.booleanValue();
                    viewModel.setFilterFlagThree(null);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // unit records which branch ran: null means filterFlagTwo had no value.
                if (unit == null) {
                    viewModel.setFilterFlagThree(Boolean.TRUE);
                    return;
                }
                return;
            }
            case 4: {
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel viewModel = scheduleFilterActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Same presence test as above, with filterFlagFour deciding whether filterFlagOne
                // is cleared or set to TRUE.
                Boolean flag = viewModel.filterFlagFour.getValue();
                if (flag != null) {
                    flag.booleanValue();
                    viewModel.setFilterFlagOne(null);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    viewModel.setFilterFlagOne(Boolean.TRUE);
                    return;
                }
                return;
            }
            case 5: {
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel viewModel = scheduleFilterActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Here filterFlagThree's presence decides filterFlagFour: a stored value clears
                // it, null sets it to TRUE.
                Boolean flag = viewModel.filterFlagThree.getValue();
                if (flag != null) {
                    flag.booleanValue();
                    viewModel.setFilterFlagFour(null);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                if (unit == null) {
                    viewModel.setFilterFlagFour(Boolean.TRUE);
                    return;
                }
                return;
            }
            case 6: {
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel viewModel = scheduleFilterActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Day time options map to their localized names through getNameRes, keeping option
                // order for the picker tagged ScheduleDayTimePickerDialog.
                ArrayList<DayTime> scheduleDayTimeOptions = viewModel.getDayTimeOptions();
                ArrayList dayTimeLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(scheduleDayTimeOptions, 10));
                Iterator<DayTime> iterator = scheduleDayTimeOptions.iterator();
                while (iterator.hasNext()) {
                    dayTimeLabels.add(scheduleFilterActivity.getString(iterator.next().getNameRes()));
                }
                ArrayList dayTimeItems = new ArrayList(dayTimeLabels);
                String title = scheduleFilterActivity.getString(R.string.schedule_filter_day_time_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.schedule_filter_day_time_title)");
                new BarrelPickerDialog(title, dayTimeItems, new DayTimeSelectListener(scheduleFilterActivity)).show(scheduleFilterActivity.getSupportFragmentManager(), "ScheduleDayTimePickerDialog");
                return;
            }
            case 7: {
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel viewModel = scheduleFilterActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Null clears the employee filter.
                viewModel.setEmployees(null);
                return;
            }
            default: {
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel viewModel = scheduleFilterActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Every service option becomes a named uid, and the list is serialized with
                // PriceFormatter.toJson into the simpleDataListJson extra.
                ArrayList<ScheduleService> scheduleServiceOptions = viewModel.getServiceOptions();
                ArrayList namedUids = new ArrayList(CollectionsKt.collectionSizeOrDefault(scheduleServiceOptions, 10));
                Iterator<ScheduleService> iterator = scheduleServiceOptions.iterator();
                while (iterator.hasNext()) {
                    namedUids.add(iterator.next().toNamedUid());
                }
                String json = PriceFormatter.toJson(new ArrayList(namedUids));
                Intent intent = new Intent(scheduleFilterActivity, SimpleDataPickerActivity.class);
                intent.putExtra("simpleDataListJson", json);
                intent.putExtra("activityTitle", scheduleFilterActivity.getString(R.string.schedule_filter_service_title));
                intent.putExtra("selectionLimit", 1);
                // The viewModel field is read and checked again before the current selection is
                // taken from its filter.
                ScheduleFilterViewModel currentViewModel = scheduleFilterActivity.viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // When filter.scheduleServices is null no preselectedSimpleData extra is added;
                // otherwise the current services go through the same toNamedUid conversion as the
                // options, so both JSON lists use one item form.
                List<ScheduleService> list = currentViewModel.filter.scheduleServices;
                if (list != null) {
                    ArrayList selectedUids = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator<ScheduleService> selectedIterator = list.iterator();
                    while (selectedIterator.hasNext()) {
                        selectedUids.add(selectedIterator.next().toNamedUid());
                    }
                    intent.putExtra("preselectedSimpleData", PriceFormatter.toJson(new ArrayList(selectedUids)));
                }
                // Launching with secondRequestCode lets the activity's result handling tell this
                // service pick apart from launches made with other request codes.
                scheduleFilterActivity.startActivityForResult(intent, scheduleFilterActivity.secondRequestCode);
                return;
            }
        }
    }
}
