package schedule.filter;

import kotlin.jvm.internal.Intrinsics;
import model.Employee;

import app.functional.l_2;

/**
 * Stateless function object that maps an Employee to its reversed full name. It gives the same
 * text as the single-employee case.
 */
public final class EmployeeNameMapper extends tf.j_2 implements l_2 {
    public static final EmployeeNameMapper INSTANCE = new EmployeeNameMapper();

    public EmployeeNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Employee employee = (Employee) o;
        Intrinsics.checkNotNullParameter(employee, "employee");
        return employee.getFullNameReversed();
    }
}
