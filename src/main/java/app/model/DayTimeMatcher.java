/*
 * Decides whether a schedule starts in the chosen part of the day, for ScheduleFilter.filterList;
 * hours below 12 are morning, 12 to 17 are day, and 18 and later are evening.
 */
package app.model;

public final class DayTimeMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final DayTimeMatcher INSTANCE = new DayTimeMatcher();

    public DayTimeMatcher() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;

        switch ((DayTime) v) {
            case morning: {
                return e.getDate().getHour() < 12;
            }
            case day: {
                int hour = e.getDate().getHour();
                // Hour 17 (say 17:59) still counts as day; hour 18 is evening.
                return 12 <= hour && hour < 18;
            }
            case evening: {
                return e.getDate().getHour() >= 18;
            }
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
