/*
 * Singleton one-argument Kotlin lambda that maps a ScheduleService to its name, usable as a
 * transform for joinToString or map.
 */
package schedule.filter;

import kotlin.jvm.internal.Intrinsics;
import app.model.ScheduleService;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScheduleServiceMapper extends Lambda implements Function1 {
    public static final ScheduleServiceMapper INSTANCE = new ScheduleServiceMapper();

    public ScheduleServiceMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ScheduleService scheduleService = (ScheduleService) o;
        // A null element throws here before getName runs.
        Intrinsics.checkNotNullParameter(scheduleService, "scheduleService");
        return scheduleService.getName();
    }
}
