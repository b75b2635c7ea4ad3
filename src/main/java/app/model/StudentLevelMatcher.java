package app.model;

public final class StudentLevelMatcher extends tf.j_2 implements sf.p_2 {
    public static final StudentLevelMatcher INSTANCE = new StudentLevelMatcher();

    public StudentLevelMatcher() {
        super(2);
    }

    @Override
    public final Object j(Object value, Object schedule) {
        Schedule element = (Schedule) schedule;
        // Identity check: only a schedule with exactly the chosen level is kept.
        return element.getStudentLevel() == value;
    }
}
