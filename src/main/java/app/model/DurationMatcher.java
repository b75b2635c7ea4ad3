package app.model;

public final class DurationMatcher extends tf.j_2 implements sf.p_2 {
    public static final DurationMatcher INSTANCE = new DurationMatcher();

    public DurationMatcher() {
        super(2);
    }

    @Override
    public final Object j(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        int duration = e.getDuration();
        // A value that is not an Integer matches nothing. Otherwise the duration must be exactly
        // equal.
        return v instanceof Integer && duration == ((Number) v).intValue();
    }
}
