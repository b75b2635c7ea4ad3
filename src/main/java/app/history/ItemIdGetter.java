/*
 * Singleton one-argument Kotlin lambda that returns the order of a CourseContent; a null argument
 * throws from the Intrinsics check before getOrder runs.
 */
package app.history;

import app.model.CourseContent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIdGetter extends Lambda implements Function1 {

    public static final ItemIdGetter INSTANCE = new ItemIdGetter();

    public ItemIdGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CourseContent it = (CourseContent) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getOrder();
    }
}
