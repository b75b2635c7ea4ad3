/*
 * Keeps a schedule whose student level is the very value chosen, compared by reference; filterList
 * never calls it with null.
 */
package app.model;

public final class StudentLevelMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final StudentLevelMatcher INSTANCE = new StudentLevelMatcher();

    public StudentLevelMatcher() {
        super(2);
    }

    @Override
    public final Object invoke(Object value, Object schedule) {
        Schedule element = (Schedule) schedule;
        return element.getStudentLevel() == value;
    }
}
