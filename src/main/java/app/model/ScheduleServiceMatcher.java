/*
 * Keeps a schedule whose service is among the chosen services, compared with equals through
 * Kotlin's contains; ScheduleFilter passes its scheduleServices list here.
 */
package app.model;

import java.util.ArrayList;

public final class ScheduleServiceMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final ScheduleServiceMatcher INSTANCE = new ScheduleServiceMatcher();

    public ScheduleServiceMatcher() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        return kotlin.collections.CollectionsKt.contains((ArrayList<ScheduleService>) v, e.getService());
    }
}
