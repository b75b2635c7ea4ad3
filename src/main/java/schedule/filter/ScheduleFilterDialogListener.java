/*
 * Handles a second set of taps on the schedule filter screen, dispatching on the clickId given at
 * construction to change the activity's ScheduleFilterViewModel. Branches clear one filter value,
 * toggle a Boolean flag, open a BarrelPickerDialog of student levels, open an AgeRangeDialog
 * bounded by the ages of the schedules the filter returns for FilterType.Age, or start
 * SimpleDataPickerActivity with employee options under firstRequestCode. Every branch first checks
 * that the activity's viewModel has been assigned and throws otherwise.
 */
package schedule.filter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.nfg.fizkult.R;

import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity;
import hammer.system.onsport.screens.simpleDataPicker.SimpleDataPickerActivity;

import app.model.Employee;
import app.model.Schedule;
import app.model.StudentLevel;

import app.dialog.AgeRangeDialog;
import app.dialog.BarrelPickerDialog;

import kotlin.ranges.IntRange;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import util.PriceFormatter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Each instance is bound to one activity and one clickId, so the same class can be set as listener
 * on several views.
 */
public final class ScheduleFilterDialogListener implements View.OnClickListener {
    /**
     * Values 0 to 5 have their own cases; every other value runs the employee picker branch.
     */
    public final int clickId;
    public final ScheduleFilterActivity deque;

    public ScheduleFilterDialogListener(ScheduleFilterActivity scheduleFilterActivity, int clickId) {
        this.clickId = clickId;
        this.deque = scheduleFilterActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Unit unit;
        // Set only in the age branch, where it defaults to 0 when no schedule supplies a minimum.
        int minAge;
        int id = this.clickId;
        ScheduleFilterActivity scheduleFilterActivity = this.deque;
        switch (id) {
            case 0: {
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel viewModel = scheduleFilterActivity.viewModel;
                // A null viewModel means the activity's lateinit property is unset; the library
                // call throws, so throw null is never reached.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Null clears the service filter.
                viewModel.setServices(null);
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
                // Student levels become localized labels from getNameRes in option order, e.g.
                // three levels give three strings, shown in a picker tagged
                // StudentLevelPickerDialog with a StudentLevelSelectListener bound to the
                // activity.
                ArrayList<StudentLevel> studentLevelOptions = viewModel.getStudentLevelOptions();
                ArrayList levelLabels = new ArrayList(CollectionsKt.collectionSizeOrDefault(studentLevelOptions, 10));
                Iterator<StudentLevel> iterator = studentLevelOptions.iterator();
                while (iterator.hasNext()) {
                    levelLabels.add(scheduleFilterActivity.getString(iterator.next().getNameRes()));
                }
                ArrayList levelItems = new ArrayList(levelLabels);
                String title = scheduleFilterActivity.getString(R.string.schedule_filter_level_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.schedule_filter_level_title)");
                new BarrelPickerDialog(title, levelItems, new StudentLevelSelectListener(scheduleFilterActivity)).show(scheduleFilterActivity.getSupportFragmentManager(), "StudentLevelPickerDialog");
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
                // Null clears the duration filter.
                viewModel.setDuration(null);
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
                // Toggle rule: any stored filterFlagOne, TRUE or FALSE, clears filterFlagTwo; only
                // a null filterFlagOne sets filterFlagTwo to TRUE.
                Boolean flag = viewModel.filterFlagOne.getValue();
                if (flag != null) {
                    flag.booleanValue();
                    viewModel.setFilterFlagTwo(null);
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // unit is null exactly when filterFlagOne held no value.
                if (unit == null) {
                    viewModel.setFilterFlagTwo(Boolean.TRUE);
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
                // The age bounds come from the schedules returned by the filter for
                // FilterType.Age; the lowest ageMin becomes minAge, and an empty result leaves it
                // 0.
                ArrayList<Schedule> schedules = viewModel.filter.filter(viewModel.schedules, ScheduleFilterViewModel.FilterType.Age);
                ArrayList<Integer> minAges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(schedules, 10));
                Iterator<Schedule> iterator = schedules.iterator();
                while (iterator.hasNext()) {
                    minAges.add(Integer.valueOf(iterator.next().getAgeMin()));
                }
                Integer lowest = (Integer) CollectionsKt.minOrNull(minAges);
                // maxAge starts at 0 so it stays 0 when no schedule is left.
                int maxAge = 0;
                if (lowest != null) {
                    minAge = lowest.intValue();
                } else {
                    minAge = 0;
                }
                ScheduleFilterViewModel currentViewModel = scheduleFilterActivity.viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The same filtering runs a second time to collect every ageMax, whose highest
                // value becomes maxAge.
                ArrayList<Schedule> currentSchedules = currentViewModel.filter.filter(currentViewModel.schedules, ScheduleFilterViewModel.FilterType.Age);
                ArrayList<Integer> maxAges = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(currentSchedules, 10));
                Iterator<Schedule> currentIterator = currentSchedules.iterator();
                while (currentIterator.hasNext()) {
                    maxAges.add(Integer.valueOf(currentIterator.next().getAgeMax()));
                }
                Integer highest = (Integer) CollectionsKt.maxOrNull(maxAges);
                if (highest != null) {
                    maxAge = highest.intValue();
                }
                Log.e("ScheduleFilterAct", "Min: " + minAge + ", Max: " + maxAge);
                // IntRange is inclusive, so minAge 6 and maxAge 16 give the 11 values 6 through
                // 16, while equal bounds give one value and minAge above maxAge gives none.
                List ageRange = CollectionsKt.toList(new IntRange(minAge, maxAge));
                ArrayList rangeValues = new ArrayList(ageRange);
                Log.e("SheduleFilterAct", "Range: " + rangeValues);
                // One or zero values means there is no span to pick from, e.g. no schedules gives
                // 0 to 0, so a long toast (duration 1) reports missing data instead of opening the
                // dialog.
                if (rangeValues.size() <= 1) {
                    Toast.makeText(scheduleFilterActivity, scheduleFilterActivity.getString(R.string.schedule_filter_error_missing_data), 1).show();
                    return;
                } else {
                    // The dialog gets the two bounds and a DateRangeSelectListener bound to the
                    // activity, shown under the tag AgeRangeDialog.
                    new AgeRangeDialog(minAge, maxAge, new DateRangeSelectListener(scheduleFilterActivity)).show(scheduleFilterActivity.getSupportFragmentManager(), "AgeRangeDialog");
                    return;
                }
            }
            case 5: {
                int classInit = ScheduleFilterActivity.CLASS_INIT;
                Intrinsics.checkNotNullParameter(scheduleFilterActivity, "this$0");
                ScheduleFilterViewModel viewModel = scheduleFilterActivity.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Null clears the day time filter.
                viewModel.setDayTime(null);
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
                // Employees become named refs serialized to JSON for the simpleDataListJson extra,
                // with the trainer title string as activityTitle.
                ArrayList<Employee> scheduleEmployeeOptions = viewModel.getEmployeeOptions();
                ArrayList namedRefs = new ArrayList(CollectionsKt.collectionSizeOrDefault(scheduleEmployeeOptions, 10));
                Iterator<Employee> iterator = scheduleEmployeeOptions.iterator();
                while (iterator.hasNext()) {
                    namedRefs.add(iterator.next().toNamedRef());
                }
                String json = PriceFormatter.toJson(new ArrayList(namedRefs));
                Intent intent = new Intent(scheduleFilterActivity, SimpleDataPickerActivity.class);
                intent.putExtra("simpleDataListJson", json);
                intent.putExtra("activityTitle", scheduleFilterActivity.getString(R.string.schedule_filter_trainer_title));
                intent.putExtra("selectionLimit", 1);
                // viewModel is read and checked again before the current employee selection is
                // taken from its filter.
                ScheduleFilterViewModel currentViewModel = scheduleFilterActivity.viewModel;
                if (currentViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                List<Employee> list = currentViewModel.filter.employees;
                // A null filter.employees adds no preselectedSimpleData extra; otherwise the
                // selected employees go through the same toNamedRef conversion as the options, so
                // both JSON lists share one item form.
                if (list != null) {
                    ArrayList selectedRefs = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator<Employee> selectedIterator = list.iterator();
                    while (selectedIterator.hasNext()) {
                        selectedRefs.add(selectedIterator.next().toNamedRef());
                    }
                    intent.putExtra("preselectedSimpleData", PriceFormatter.toJson(new ArrayList(selectedRefs)));
                }
                // firstRequestCode marks this launch as the trainer pick when the result returns
                // to the activity.
                scheduleFilterActivity.startActivityForResult(intent, scheduleFilterActivity.firstRequestCode);
                return;
            }
        }
    }
}
