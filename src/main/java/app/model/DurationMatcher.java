/*
 * Keeps a schedule only when its duration exactly equals the chosen value, for
 * ScheduleFilter.filterList.
 */
package app.model;

public final class DurationMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DurationMatcher INSTANCE = new DurationMatcher();

    public DurationMatcher() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        int duration = e.getDuration();
        // A value that is not an Integer matches nothing, so every schedule is dropped.
        return v instanceof Integer && duration == ((Number) v).intValue();
    }
}
