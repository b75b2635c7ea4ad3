/*
 * Maps a Gym to the name of its segment, returning null when the gym has no segment; INSTANCE is a
 * shared, stateless Kotlin function object of arity one, and a null gym fails the parameter check.
 */
package app.gym.picker;

import app.model.Gym;
import app.model.Segment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DivisionTitleGetter extends Lambda implements Function1 {
    public static final DivisionTitleGetter INSTANCE = new DivisionTitleGetter();

    public DivisionTitleGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Gym it = (Gym) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        Segment segment = it.getSegment();
        if (segment != null) {
            return segment.getName();
        }
        return null;
    }
}
