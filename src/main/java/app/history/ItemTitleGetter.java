/*
 * Singleton one-argument Kotlin lambda that returns the name of a CourseContent; a null argument
 * throws from the Intrinsics check before getName runs.
 */
package app.history;

import app.model.CourseContent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemTitleGetter extends Lambda implements Function1 {

    public static final ItemTitleGetter INSTANCE = new ItemTitleGetter();

    public ItemTitleGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        CourseContent it = (CourseContent) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
