package schedule.filter;

import kotlin.jvm.internal.Intrinsics;
import model.ScheduleService;

import app.functional.l_2;

/**
 * Stateless function object that maps a ScheduleService to its name, shared through a single
 * instance.
 */
public final class ScheduleServiceMapper extends tf.j_2 implements l_2 {
    public static final ScheduleServiceMapper INSTANCE = new ScheduleServiceMapper();

    public ScheduleServiceMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        ScheduleService scheduleService = (ScheduleService) o;
        Intrinsics.checkNotNullParameter(scheduleService, "scheduleService");
        return scheduleService.getName();
    }
}
