/*
 * Singleton one-argument Kotlin lambda that turns an Employee into its reversed full name;
 * FilterChipObserver passes it to joinToString to render the tenth card's employee text.
 */
package schedule.filter;

import kotlin.jvm.internal.Intrinsics;
import app.model.Employee;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmployeeNameMapper extends Lambda implements Function1 {
    public static final EmployeeNameMapper INSTANCE = new EmployeeNameMapper();

    public EmployeeNameMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Employee employee = (Employee) o;
        // Throws on a null element, so the joined list must hold no nulls.
        Intrinsics.checkNotNullParameter(employee, "employee");
        return employee.getFullNameReversed();
    }
}
