package app.model;

public final class MaxAgeMatcher extends tf.j_2 implements sf.p_2 {
    public static final MaxAgeMatcher INSTANCE = new MaxAgeMatcher();

    public MaxAgeMatcher() {
        super(2);
    }

    @Override
    public final Object j(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        // Keeps schedules whose lower age is at most maxAge. For example, maxAge 8 drops ages 10
        // to 14.
        return (int) v >= e.getAgeMin();
    }
}
