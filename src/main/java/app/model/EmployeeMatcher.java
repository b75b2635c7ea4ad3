package app.model;

import java.util.ArrayList;

public final class EmployeeMatcher extends tf.j_2 implements sf.p_2 {
    public static final EmployeeMatcher INSTANCE = new EmployeeMatcher();

    public EmployeeMatcher() {
        super(2);
    }

    @Override
    public final Object j(Object v, Object schedule) {
        Schedule e = (Schedule) schedule;
        // Takes the whole employees list from the filter and pairs it with the schedule's single
        // employee.
        return if_.p_2.Q0((ArrayList<Employee>) v, e.getEmployee());
    }
}
