/*
 * Maps an EmployeeCategory to String.valueOf of its name, the same way CodeStringMapper does.
 * Callers use the shared INSTANCE, and a null element fails the not-null check.
 */
package app.viewmodel3;

import app.model.EmployeeCategory;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueStringMapper extends Lambda implements Function1 {
    public static final ValueStringMapper INSTANCE = new ValueStringMapper();

    public ValueStringMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        EmployeeCategory category = (EmployeeCategory) obj;
        Intrinsics.checkNotNullParameter(category, "it");
        return String.valueOf(category.getName());
    }
}
