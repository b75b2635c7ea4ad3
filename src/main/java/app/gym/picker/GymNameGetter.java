package app.gym.picker;

import app.model.Gym;

import app.functional.l_2;

import kotlin.jvm.internal.Intrinsics;
import tf.j_2;

public final class GymNameGetter extends j_2 implements l_2 {
    public static final GymNameGetter INSTANCE = new GymNameGetter();

    public GymNameGetter() {
        super(1);
    }

    /**
     * Returns the gym's name as the key.
     */
    @Override
    public final Object invoke(Object obj) {
        Gym it = (Gym) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getName();
    }
}
