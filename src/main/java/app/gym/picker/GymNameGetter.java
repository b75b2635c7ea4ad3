/*
 * Maps a Gym to its name as a one-argument Kotlin function; the shared INSTANCE holds no state,
 * and a null gym fails the parameter check.
 */
package app.gym.picker;

import app.model.Gym;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GymNameGetter extends Lambda implements Function1 {
    public static final GymNameGetter INSTANCE = new GymNameGetter();

    public GymNameGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Gym it = (Gym) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
