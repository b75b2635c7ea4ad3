/*
 * Keeps a schedule whose employee is one of the chosen employees, compared with equals through
 * Kotlin's contains.
 */
package app.model;

import java.util.ArrayList;

public final class EmployeeMatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final EmployeeMatcher INSTANCE = new EmployeeMatcher();

    public EmployeeMatcher() {
        super(2);
    }

    @Override
    public final Object invoke(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        // The cast is unchecked; ScheduleFilter passes its employees field here.
        return kotlin.collections.CollectionsKt.contains((ArrayList<Employee>) v, e.getEmployee());
    }
}
