/*
 * Holds optional criteria for narrowing a list of schedules and keeps them between runs as JSON in
 * an app-private file. LOADER.load reads that file through ApiRequestKt.getGson(), save writes the
 * public fields back, and reset clears them and then saves. filter passes the list through
 * filterList once per criterion, each time with a singleton matcher that judges one schedule, and
 * copies the survivors into a fresh list. Callers set the public fields directly, and nothing is
 * stored until save runs.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;
import android.content.Context;

import app.ui.common.GymScreen;

import hammer.system.onsport.network.ApiRequestKt;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import schedule.filter.ScheduleFilterViewModel;

import kotlin.jvm.functions.Function2;

public final class ScheduleFilter {
    public static final class ScheduleFilterLoader {
        /**
         * Reads the whole file and joins the lines with no separator, which is harmless for JSON;
         * any IOException, such as a missing file, leaves the text empty.
         */
        public static ScheduleFilter load(Application application) {
            String jsonSettingsString = "";
            try {
                FileInputStream fis = application.openFileInput(GymScreen.ScheduleFilter.getValue());
                if (fis != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(fis);
                    BufferedReader reader = new BufferedReader(inputStreamReader);
                    kotlin.jvm.internal.Ref.ObjectRef<String> receiveString = new kotlin.jvm.internal.Ref.ObjectRef<>();
                    StringBuilder stringBuilder = new StringBuilder();

                    while (true) {
                        String line = reader.readLine();
                        receiveString.element = line;
                        if (line == null) {
                            break;
                        }
                        stringBuilder.append(line);
                    }
                    fis.close();
                    jsonSettingsString = stringBuilder.toString();
                }
            } catch (IOException ignored) {
            }

            // Gson returns null for empty input, so a first run with no saved file falls back to a
            // filter with every criterion unset.
            ScheduleFilter result = (ScheduleFilter) ApiRequestKt.getGson().fromJson(jsonSettingsString, ScheduleFilter.class);
            return result != null ? result : new ScheduleFilter(null);
        }
    }

    /**
     * The holder has no state, and load is static, so it can also be called through the nested
     * class directly.
     */
    public static final ScheduleFilterLoader LOADER = new ScheduleFilterLoader();

    public final void save(Application application) {
        // The JSON is built before the file is opened, and MODE_PRIVATE replaces the file's
        // previous contents; try-with-resources closes the writer, and an IOException is caught
        // and ignored, so save returns normally either way.
        String jsonSettingsString = ApiRequestKt.getGson().toJson(this);
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(application.openFileOutput(GymScreen.ScheduleFilter.getValue(), Context.MODE_PRIVATE))) {
            outputStreamWriter.write(jsonSettingsString);
        } catch (IOException ignored) {
        }
    }

    /** Clears every criterion and writes the now empty filter to the file load reads. */
    public final void reset(Application application) {
        minAge = null;
        maxAge = null;
        scheduleDayTime = null;
        employees = null;
        studentLevel = null;
        scheduleServices = null;
        duration = null;
        notPreBooked = null;
        notPrePaid = null;
        onlyWithParents = null;
        notMembers = null;
        save(application);
    }

    /**
     * The fields carry no SerializedName, so Gson uses these names as the JSON keys, and renaming
     * one drops its saved value on the next load. A null value turns that criterion off.
     */
    public Integer minAge = null;
    public Integer maxAge = null;
    public DayTime scheduleDayTime = null;
    /**
     * An empty list counts as unset in both isEmpty and filterList.
     */
    public ArrayList<Employee> employees = null;
    public StudentLevel studentLevel = null;
    public ArrayList<ScheduleService> scheduleServices = null;
    public Integer duration = null;
    /**
     * The four flags have three states: null turns the criterion off, while false is a set value
     * and does filter.
     */
    public Boolean notPreBooked = null;
    public Boolean notPrePaid = null;
    public Boolean onlyWithParents = null;
    public Boolean notMembers = null;

    /**
     * The argument is ignored, and both constructors leave every criterion null.
     */
    public ScheduleFilter(Object marker) {
    }

    public ScheduleFilter() {
        this(null);
    }

    /**
     * false is a set flag, so a filter with only notPreBooked = false is not empty.
     */
    public final boolean isEmpty() {
        return this.minAge == null && this.maxAge == null && this.scheduleDayTime == null &&
                (this.employees == null || this.employees.isEmpty()) &&
                this.studentLevel == null &&
                (this.scheduleServices == null || this.scheduleServices.isEmpty()) &&
                this.duration == null &&
                this.notPreBooked == null &&
                this.notPrePaid == null &&
                this.onlyWithParents == null &&
                this.notMembers == null;
    }

    // Applies every filter except the one of the given type; the flag filters always apply
    public final ArrayList<Schedule> filter(ArrayList<Schedule> scheduleList, ScheduleFilterViewModel.FilterType type) {
        // The input list is never modified; filterList hands back the same list when a criterion
        // is unset, but each step copies it, so the returned list is always new.
        ArrayList<Schedule> result = scheduleList;
        // A null type skips no criterion. Age applies minAge first, then maxAge: with minAge 6 and
        // maxAge 10, a schedule for ages 8 to 12 passes both (6 <= 12, 10 >= 8), while one for
        // ages 3 to 5 fails the first.
        if (type != ScheduleFilterViewModel.FilterType.Age) {result = new ArrayList<>(filterList(new ArrayList<>(filterList(result, minAge, MinAgeMatcher.INSTANCE)), maxAge, MaxAgeMatcher.INSTANCE));}
        if (type != ScheduleFilterViewModel.FilterType.DayTime) {result = new ArrayList<>(filterList(result, scheduleDayTime, DayTimeMatcher.INSTANCE));}
        if (type != ScheduleFilterViewModel.FilterType.StudentLevel) {result = new ArrayList<>(filterList(result, studentLevel, StudentLevelMatcher.INSTANCE));}
        if (type != ScheduleFilterViewModel.FilterType.Duration) {result = new ArrayList<>(filterList(result, duration, DurationMatcher.INSTANCE));}
        if (type != ScheduleFilterViewModel.FilterType.Employee) {result = new ArrayList<>(filterList(result, employees, EmployeeMatcher.INSTANCE));}
        if (type != ScheduleFilterViewModel.FilterType.ScheduleService) {result = new ArrayList<>(filterList(result, scheduleServices, ScheduleServiceMatcher.INSTANCE));}

        // The flags run in the order notPreBooked, notPrePaid, notMembers, onlyWithParents, and
        // each unset flag passes the list through unchanged.
        return new ArrayList<>(filterList(new ArrayList<>(filterList(new ArrayList<>(filterList(new ArrayList<>(filterList(result, notPreBooked, NotPreBookedMatcher.INSTANCE)), notPrePaid, NotPrePaidMatcher.INSTANCE)), notMembers, NotMembersMatcher.INSTANCE)), onlyWithParents, OnlyWithParentsMatcher.INSTANCE));
    }

    /**
     * Keeps the schedules the matcher accepts for value. An unset criterion (null, or an empty
     * list, as in isEmpty) keeps them all.
     */
    private static ArrayList<Schedule> filterList(ArrayList<Schedule> list, Object value, Function2 matcher) {
        // The same list comes back without being copied, and filter copies it at each step.
        if (value == null || (value instanceof ArrayList && ((ArrayList<?>) value).isEmpty())) {
            return list;
        }
        ArrayList<Schedule> result = new ArrayList<>();
        for (Schedule schedule : list) {
            // Each matcher returns a boxed Boolean, so the cast holds, and kept schedules stay in
            // input order.
            if ((Boolean) matcher.invoke(value, schedule)) {
                result.add(schedule);
            }
        }
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        // Enum criteria compare by reference and the rest with Intrinsics.areEqual, where two
        // nulls are equal; an empty list and null differ here, though isEmpty treats both as
        // unset.
        if (this == other) return true;
        if (!(other instanceof ScheduleFilter)) return false;
        ScheduleFilter that = (ScheduleFilter) other;
        if (!Intrinsics.areEqual(minAge, that.minAge)) return false;
        if (!Intrinsics.areEqual(maxAge, that.maxAge)) return false;
        if (scheduleDayTime != that.scheduleDayTime) return false;
        if (!Intrinsics.areEqual(employees, that.employees)) return false;
        if (studentLevel != that.studentLevel) return false;
        if (!Intrinsics.areEqual(scheduleServices, that.scheduleServices)) return false;
        if (!Intrinsics.areEqual(duration, that.duration)) return false;
        if (!Intrinsics.areEqual(notPreBooked, that.notPreBooked)) return false;
        if (!Intrinsics.areEqual(notPrePaid, that.notPrePaid)) return false;
        if (!Intrinsics.areEqual(onlyWithParents, that.onlyWithParents)) return false;
        if (!Intrinsics.areEqual(notMembers, that.notMembers)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Nulls add 0, and each field's contribution is multiplied by 31 in declaration order,
        // matching equals; an all-null filter hashes to 0.
        int result = minAge == null ? 0 : minAge.hashCode();
        result = result * 31 + (maxAge == null ? 0 : maxAge.hashCode());
        result = result * 31 + (scheduleDayTime == null ? 0 : scheduleDayTime.hashCode());
        result = result * 31 + (employees == null ? 0 : employees.hashCode());
        result = result * 31 + (studentLevel == null ? 0 : studentLevel.hashCode());
        result = result * 31 + (scheduleServices == null ? 0 : scheduleServices.hashCode());
        result = result * 31 + (duration == null ? 0 : duration.hashCode());
        result = result * 31 + (notPreBooked == null ? 0 : notPreBooked.hashCode());
        result = result * 31 + (notPrePaid == null ? 0 : notPrePaid.hashCode());
        result = result * 31 + (onlyWithParents == null ? 0 : onlyWithParents.hashCode());
        result = result * 31 + (notMembers == null ? 0 : notMembers.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "ScheduleFilter(minAge=" + minAge + ", maxAge=" + maxAge + ", scheduleDayTime=" + scheduleDayTime + ", employees=" + employees + ", studentLevel=" + studentLevel + ", scheduleServices=" + scheduleServices + ", duration=" + duration + ", notPreBooked=" + notPreBooked + ", notPrePaid=" + notPrePaid + ", onlyWithParents=" + onlyWithParents + ", notMembers=" + notMembers + ")";
    }
}
