package app.viewmodel3;

import app.model.EmployeeCategory;

import app.functional.l_2;

import kotlin.jvm.internal.Intrinsics;
import tf.j_2;

/**
 * A category with a null name maps to the text "null", never to null.
 */
public final class ValueStringMapper extends j_2 implements l_2 {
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
