/*
 * Keeps the editable state of a schedule filter screen: a ScheduleFilter loaded from the
 * application at construction, the schedule list to filter, and LiveData mirrors of each
 * criterion. Option getters derive pick lists from the schedules filtered by the stored filter,
 * each passing its own FilterType. Setters resolve their input (an index, a list of uids, a range
 * or a Boolean) where needed against a freshly built option list, write both the LiveData and the
 * matching filter field, then call updateState. updateState re-runs the filter with a null type
 * and sets four ObservableBooleans from what survives.
 */
package schedule.filter;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.nfg.fizkult.R;

import app.ui.common.AppUtilsKt;

import kotlin.Unit;


import app.model.DayTime;
import app.model.Employee;
import app.model.Schedule;
import app.model.ScheduleFilter;
import app.model.ScheduleService;
import app.model.StudentLevel;

import app.observers.AvailableFeaturesViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.collections.CollectionsKt;

/**
 * Extends AvailableFeaturesViewModel and needs the Application for strings and for loading the
 * stored filter; the schedule list reference is final.
 */
public final class ScheduleFilterViewModel extends AvailableFeaturesViewModel {
    /**
     * Source list for every options getter and for updateState; nothing in this class adds to or
     * removes from it.
     */
    public final ArrayList<Schedule> schedules;
    /**
     * Mutated in place by each setter and returned by getFilterStore, so whatever is saved
     * reflects every change made here since construction.
     */
    public final ScheduleFilter filter;
    /**
     * fromDate and tillDate mirror filter.minAge and filter.maxAge; setDateRange writes both pairs
     * together.
     */
    public final MutableLiveData<Integer> fromDate;
    public final MutableLiveData<Integer> tillDate;
    /**
     * Built by setDateRange from the localized from and till strings; null when both bounds are
     * null.
     */
    public final MutableLiveData<String> filterDescription;
    /**
     * Holds the chosen employees, not the available ones, which getEmployeeOptions computes; it
     * becomes null after setEmployees(null).
     */
    public final MutableLiveData<ArrayList<Employee>> employeeOptions;
    /**
     * studentLevelOptions, dayTimeOptions and durationOptions likewise hold one chosen value each,
     * or null.
     */
    public final MutableLiveData<StudentLevel> studentLevelOptions;
    public final MutableLiveData<DayTime> dayTimeOptions;
    public final MutableLiveData<ArrayList<ScheduleService>> serviceOptions;
    public final MutableLiveData<Integer> durationOptions;
    /**
     * Flag-to-field mapping: filterFlagOne is notPreBooked, Two notPrePaid, Three onlyWithParents,
     * Four notMembers; the setters are offset, so setFilterFlagOne writes filterFlagFour, Two
     * writes One, Three writes Two and Four writes Three.
     */
    public final MutableLiveData<Boolean> filterFlagOne;
    public final MutableLiveData<Boolean> filterFlagTwo;
    public final MutableLiveData<Boolean> filterFlagThree;
    public final MutableLiveData<Boolean> filterFlagFour;
    public final MutableLiveData<Boolean> filterFlagFive;
    public final MutableLiveData<Boolean> filterFlagSix = new MutableLiveData<>();
    /**
     * These four are recomputed together by updateState from the schedules that pass the whole
     * filter; all are false when none pass.
     */
    public final ObservableBoolean hasUnassignedItems;
    public final ObservableBoolean hasConfirmedItems;
    public final ObservableBoolean hasPaidItems;
    public final ObservableBoolean hasAnyItemFlag;

    /**
     * Each options getter passes its own constant to filter.filter, while updateState passes null.
     */
    public enum FilterType {
        Age, DayTime, Employee, StudentLevel, ScheduleService, Duration
    }

    /**
     * Orders Employee items by last name through compareValues, which puts a null name before any
     * non-null one; it casts each element, so it only suits lists of Employee.
     */
    public static final class NameComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T t, T t2) {
            return ComparisonsKt.compareValues(((Employee) t).getLastName(),
                    ((Employee) t2).getLastName());
        }
    }

    /**
     * Every LiveData and ObservableBoolean must exist before setDateRange runs, since it writes
     * fromDate, tillDate and filterDescription and calls updateState; calling it earlier would
     * throw NullPointerException.
     */
    public ScheduleFilterViewModel(Application application,
                                   ArrayList<Schedule> scheduleList) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(scheduleList, "scheduleList");
        this.schedules = scheduleList;
        Application applicationContext = getApplication();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplication()");
        this.filter = ScheduleFilter.ScheduleFilterLoader.load(applicationContext);
        this.fromDate = new MutableLiveData<>();
        this.tillDate = new MutableLiveData<>();
        this.filterDescription = new MutableLiveData<>();
        this.employeeOptions = new MutableLiveData<>();
        this.studentLevelOptions = new MutableLiveData<>();
        this.dayTimeOptions = new MutableLiveData<>();
        this.serviceOptions = new MutableLiveData<>();
        this.durationOptions = new MutableLiveData<>();
        this.filterFlagOne = new MutableLiveData<>();
        this.filterFlagTwo = new MutableLiveData<>();
        this.filterFlagThree = new MutableLiveData<>();
        this.filterFlagFour = new MutableLiveData<>();
        this.filterFlagFive = new MutableLiveData<>();
        this.hasUnassignedItems = new ObservableBoolean();
        this.hasConfirmedItems = new ObservableBoolean();
        this.hasPaidItems = new ObservableBoolean();
        this.hasAnyItemFlag = new ObservableBoolean();
        // Writes minAge and maxAge back unchanged but also builds filterDescription; updateState
        // therefore runs here and again at the end.
        setDateRange(this.filter.minAge, this.filter.maxAge);
        this.dayTimeOptions.setValue(this.filter.scheduleDayTime);
        this.employeeOptions.setValue(this.filter.employees);
        this.serviceOptions.setValue(this.filter.scheduleServices);
        this.studentLevelOptions.setValue(this.filter.studentLevel);
        this.durationOptions.setValue(this.filter.duration);
        this.filterFlagTwo.setValue(this.filter.notPrePaid);
        this.filterFlagOne.setValue(this.filter.notPreBooked);
        this.filterFlagFour.setValue(this.filter.notMembers);
        this.filterFlagThree.setValue(this.filter.onlyWithParents);
        updateState();
    }

    
    /** The saved filter the done button writes. */
    public final ScheduleFilter getFilterStore() {
        return this.filter;
    }

    public final ObservableBoolean getHasUnassignedItems() {
        return hasUnassignedItems;
    }

    public final ObservableBoolean getHasConfirmedItems() {
        return hasConfirmedItems;
    }

    public final ObservableBoolean getHasPaidItems() {
        return hasPaidItems;
    }

    public final ObservableBoolean getHasAnyItemFlag() {
        return hasAnyItemFlag;
    }

    /** Set to TRUE once the filter is saved; the screen then closes with RESULT_OK. */
    public final MutableLiveData<Boolean> getDismissEvent() {
        return this.filterFlagSix;
    }

    /**
     * Durations of the filtered schedules, distinct in first-seen order: durations 60, 45, 60 give
     * [60, 45], so setDuration(1) picks 45.
     */
    public final ArrayList<Integer> getDurationOptions() {
        ArrayList<Schedule> list = this.schedules;
        FilterType durationFilterType = FilterType.Duration;
        ArrayList<Schedule> filtered = this.filter.filter(list, durationFilterType);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (Schedule schedule : filtered) {
            arrayList.add(schedule.getDuration());
        }
        return new ArrayList<>(CollectionsKt.distinct(arrayList));
    }

    
    /**
     * Same shape for student levels; setStudentLevel indexes into this list, so its order must
     * match what the picker displayed.
     */
    public final ArrayList<StudentLevel> getStudentLevelOptions() {
        ArrayList<Schedule> list = this.schedules;
        FilterType studentLevelFilterType = FilterType.StudentLevel;
        ArrayList<Schedule> filtered = this.filter.filter(list, studentLevelFilterType);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (Schedule schedule : filtered) {
            arrayList.add(schedule.getStudentLevel());
        }
        return new ArrayList<>(CollectionsKt.distinct(arrayList));
    }

    
    /**
     * Schedules whose service name is empty are dropped before mapping, then distinct relies on
     * ScheduleService equality; services named A, empty, A yield just [A].
     */
    public final ArrayList<ScheduleService> getServiceOptions() {
        ArrayList<Schedule> list = this.schedules;
        FilterType scheduleServiceFilterType = FilterType.ScheduleService;
        ArrayList arrayList = new ArrayList();
        for (Schedule schedule : this.filter.filter(list, scheduleServiceFilterType)) {
            if (schedule.getService().getName().length() > 0) {
                arrayList.add(schedule);
            }
        }
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add(((Schedule) it.next()).getService());
        }
        return new ArrayList<>(CollectionsKt.distinct(arrayList2));
    }

    
    /**
     * Maps to employees, removes duplicates, sorts by last name and only then drops those whose
     * reversed full name is empty; sortedWith is stable, so equal last names keep first-seen
     * order.
     */
    public final ArrayList<Employee> getEmployeeOptions() {
        ArrayList<Schedule> list = this.schedules;
        FilterType employeeFilterType = FilterType.Employee;
        ArrayList<Schedule> filtered = this.filter.filter(list, employeeFilterType);
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (Schedule schedule : filtered) {
            arrayList.add(schedule.getEmployee());
        }
        Iterable sortedWith = CollectionsKt.sortedWith(CollectionsKt.distinct(arrayList), new NameComparator());
        Collection arrayList3 = new ArrayList();
        Iterator it = sortedWith.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (((Employee) next).getFullNameReversed().length() > 0) {
                arrayList3.add(next);
            }
        }
        return new ArrayList<>(arrayList3);
    }

    
    /**
     * Categories are appended in the fixed order morning, day, evening, each only if some filtered
     * schedule falls in it; hours 14 and 20 give [day, evening], so index 0 then means day.
     */
    public final ArrayList<DayTime> getDayTimeOptions() {
        ArrayList<DayTime> arrayList = new ArrayList<>();
        FilterType dayTimeFilterType = FilterType.DayTime;
        ArrayList<Schedule> list = this.filter.filter(this.schedules, dayTimeFilterType);
        // Morning: up to 12 h, day: 13-18 h, evening: after 18 h
        boolean z = false;
        if (!list.isEmpty()) {
            Iterator<Schedule> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (it.next().getDate().getHour() <= 12) {
                    z = true;
                    break;
                }
            }
        }
        if (z) {
            arrayList.add(DayTime.morning);
        }
        boolean z2 = false;
        if (!list.isEmpty()) {
            Iterator<Schedule> it2 = list.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                }
                int hour = it2.next().getDate().getHour();
                if (13 <= hour && hour < 19) {
                    z2 = true;
                    break;
                }
            }
        }
        if (z2) {
            arrayList.add(DayTime.day);
        }
        boolean z3 = false;
        if (!list.isEmpty()) {
            Iterator<Schedule> it3 = list.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                } else if (it3.next().getDate().getHour() > 18) {
                    z3 = true;
                    break;
                }
            }
        }
        if (z3) {
            arrayList.add(DayTime.evening);
        }
        return arrayList;
    }

    /**
     * Each flag is an any-match over the fully filtered list, rebuilt four times:
     * hasUnassignedItems is any not preBooked, hasConfirmedItems any not prePaid, hasPaidItems any
     * not onlyMembers, hasAnyItemFlag any onlyWithParents.
     */
    public final void updateState() {
        ArrayList<Schedule> list = this.filter.filter(this.schedules, (FilterType) null);
        boolean z = false;
        // An empty result leaves the flag false without iterating.
        if (!list.isEmpty()) {
            Iterator<Schedule> it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (!it.next().getPreBooked()) {
                    z = true;
                    break;
                }
            }
        }
        this.hasUnassignedItems.set(z);
        ArrayList<Schedule> list1 = this.filter.filter(this.schedules, (FilterType) null);
        boolean z1 = false;
        if (!list1.isEmpty()) {
            Iterator<Schedule> it1 = list1.iterator();
            while (true) {
                if (!it1.hasNext()) {
                    break;
                } else if (!it1.next().getPrePaid()) {
                    z1 = true;
                    break;
                }
            }
        }
        this.hasConfirmedItems.set(z1);
        ArrayList<Schedule> list2 = this.filter.filter(this.schedules, (FilterType) null);
        boolean z2 = false;
        if (!list2.isEmpty()) {
            Iterator<Schedule> it2 = list2.iterator();
            while (true) {
                if (!it2.hasNext()) {
                    break;
                } else if (!it2.next().getOnlyMembers()) {
                    z2 = true;
                    break;
                }
            }
        }
        this.hasPaidItems.set(z2);
        ArrayList<Schedule> list3 = this.filter.filter(this.schedules, (FilterType) null);
        boolean z3 = false;
        if (!list3.isEmpty()) {
            Iterator<Schedule> it3 = list3.iterator();
            while (true) {
                if (!it3.hasNext()) {
                    break;
                } else if (it3.next().getOnlyWithParents()) {
                    z3 = true;
                    break;
                }
            }
        }
        this.hasAnyItemFlag.set(z3);
    }

    /**
     * Stores both bounds in LiveData and the filter, then describes them: with both set the text
     * is the from label, formatted num, lower-cased till label and formatted num2, joined by
     * single spaces; with one bound only its own label and value appear.
     */
    public final void setDateRange(Integer num, Integer num2) {
        String str;
        this.fromDate.setValue(num);
        this.tillDate.setValue(num2);
        this.filter.minAge = num;
        this.filter.maxAge = num2;
        Application application = getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication<Application>()");
        if (num != null && num2 != null) {
            application.getString(R.string.schedule_filter_from);
            String str2 = application.getString(R.string.schedule_filter_from) + ' ' + AppUtilsKt.formatDuration(application, num) + ' ';
            String string = application.getString(R.string.schedule_filter_till);
            Intrinsics.checkNotNullExpressionValue(string, "app.getString(R.string.schedule_filter_till)");
            String lowerCase = string.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase()");
            str = str2 + lowerCase + ' ' + AppUtilsKt.formatDuration(application, num2);
        } else if (num != null) {
            str = application.getString(R.string.schedule_filter_from) + " " + AppUtilsKt.formatDuration(application, num);
        } else if (num2 != null) {
            // Standing alone, the till label keeps its case; it is only lowered when it follows a
            // from part.
            str = application.getString(R.string.schedule_filter_till) + " " + AppUtilsKt.formatDuration(application, num2);
        } else {
            str = null;
        }
        this.filterDescription.setValue(str);
        updateState();
    }

    /**
     * Null clears the selection; otherwise keeps the current service options whose uid is in the
     * list, so unknown uids are dropped and an empty list yields an empty, not null, selection.
     */
    public final void setServices(ArrayList<String> options) {
        Unit unit;
        MutableLiveData<ArrayList<ScheduleService>> mutableLiveData = this.serviceOptions;
        if (options != null) {
            Iterable serviceOptions2 = getServiceOptions();
            ArrayList arrayList = new ArrayList();
            for (Object t : serviceOptions2) {
                if (options.contains(((ScheduleService) t).getUid())) {
                    arrayList.add(t);
                }
            }
            mutableLiveData.setValue(new ArrayList<>(arrayList));
            // unit only records that the non-null branch ran; it is null exactly when options was
            // null.
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            mutableLiveData.setValue(null);
        }
        // Reading back from the LiveData gives the filter the same list instance the LiveData
        // holds.
        this.filter.scheduleServices = this.serviceOptions.getValue();
        updateState();
    }

    /**
     * Same resolution as setServices against getEmployeeOptions, so the kept employees come out
     * sorted by last name and without empty names.
     */
    public final void setEmployees(ArrayList<String> options) {
        Unit unit;
        MutableLiveData<ArrayList<Employee>> mutableLiveData = this.employeeOptions;
        if (options != null) {
            Iterable employeeOptions2 = getEmployeeOptions();
            ArrayList arrayList = new ArrayList();
            for (Object t : employeeOptions2) {
                if (options.contains(((Employee) t).getUid())) {
                    arrayList.add(t);
                }
            }
            mutableLiveData.setValue(new ArrayList<>(arrayList));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            mutableLiveData.setValue(null);
        }
        this.filter.employees = this.employeeOptions.getValue();
        updateState();
    }

    /**
     * Writes filterFlagFour and filter.notMembers.
     */
    public final void setFilterFlagOne(Boolean option) {
        MutableLiveData<Boolean> mutableLiveData = this.filterFlagFour;
        mutableLiveData.setValue(option);
        this.filter.notMembers = mutableLiveData.getValue();
        updateState();
    }

    /**
     * Writes filterFlagOne and filter.notPreBooked.
     */
    public final void setFilterFlagTwo(Boolean option) {
        MutableLiveData<Boolean> mutableLiveData = this.filterFlagOne;
        mutableLiveData.setValue(option);
        this.filter.notPreBooked = mutableLiveData.getValue();
        updateState();
    }

    /**
     * Writes filterFlagTwo and filter.notPrePaid.
     */
    public final void setFilterFlagThree(Boolean option) {
        MutableLiveData<Boolean> mutableLiveData = this.filterFlagTwo;
        mutableLiveData.setValue(option);
        this.filter.notPrePaid = mutableLiveData.getValue();
        updateState();
    }

    /**
     * Writes filterFlagThree and filter.onlyWithParents.
     */
    public final void setFilterFlagFour(Boolean option) {
        MutableLiveData<Boolean> mutableLiveData = this.filterFlagThree;
        mutableLiveData.setValue(option);
        this.filter.onlyWithParents = mutableLiveData.getValue();
        updateState();
    }

    /**
     * A non-null index is looked up in a rebuilt getStudentLevelOptions; an index past its end
     * throws IndexOutOfBoundsException, and null clears the level.
     */
    public final void setStudentLevel(Integer option) {
        Unit unit;
        MutableLiveData<StudentLevel> mutableLiveData = this.studentLevelOptions;
        if (option != null) {
            mutableLiveData.setValue(getStudentLevelOptions().get(option.intValue()));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            mutableLiveData.setValue(null);
        }
        this.filter.studentLevel = this.studentLevelOptions.getValue();
        updateState();
    }

    /**
     * Index into getDayTimeOptions, whose positions shift with the available categories: with only
     * day and evening present, 1 means evening.
     */
    public final void setDayTime(Integer option) {
        Unit unit;
        MutableLiveData<DayTime> mutableLiveData = this.dayTimeOptions;
        if (option != null) {
            mutableLiveData.setValue(getDayTimeOptions().get(option.intValue()));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            mutableLiveData.setValue(null);
        }
        this.filter.scheduleDayTime = this.dayTimeOptions.getValue();
        updateState();
    }

    /**
     * Index into getDurationOptions; null clears the duration, and each call ends with
     * updateState.
     */
    public final void setDuration(Integer option) {
        Unit unit;
        MutableLiveData<Integer> mutableLiveData = this.durationOptions;
        if (option != null) {
            mutableLiveData.setValue(getDurationOptions().get(option.intValue()));
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            mutableLiveData.setValue(null);
        }
        this.filter.duration = this.durationOptions.getValue();
        updateState();
    }
}
