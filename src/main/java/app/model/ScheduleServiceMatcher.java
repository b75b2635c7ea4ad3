package app.model;

import java.util.ArrayList;

public final class ScheduleServiceMatcher extends tf.j_2 implements sf.p_2 {
    public static final ScheduleServiceMatcher INSTANCE = new ScheduleServiceMatcher();

    public ScheduleServiceMatcher() {
        super(2);
    }

    @Override
    public final Object j(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        // Takes the whole scheduleServices list from the filter and pairs it with the schedule's
        // single service.
        return if_.p_2.Q0((ArrayList<ScheduleService>) v, e.getService());
    }
}
