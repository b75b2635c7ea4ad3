package app.gym.picker;

import app.model.Gym;

import app.functional.l_2;

import kotlin.jvm.internal.Intrinsics;
import tf.j_2;

public final class GymOrderGetter extends j_2 implements l_2 {
    public static final GymOrderGetter INSTANCE = new GymOrderGetter();

    public GymOrderGetter() {
        super(1);
    }

    /**
     * Returns the gym's order value as the key.
     */
    @Override
    public final Object invoke(Object obj) {
        Gym it = (Gym) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getOrder();
    }
}
