/*
 * Maps an EmployeeCategory to String.valueOf of its name, through the shared INSTANCE. A null
 * element fails the not-null check.
 */
package app.viewmodel3;

import app.model.EmployeeCategory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CodeStringMapper extends Lambda implements Function1 {
    public static final CodeStringMapper INSTANCE = new CodeStringMapper();

    public CodeStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an EmployeeCategory, or the cast throws ClassCastException.
        EmployeeCategory employeeCategory = (EmployeeCategory) obj;
        Intrinsics.checkNotNullParameter(employeeCategory, "it");
        return String.valueOf(employeeCategory.getName());
    }
}
