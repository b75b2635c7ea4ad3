package androidx.recyclerview.widget;

import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

/**
 * App code that R8 outlined into this package (not RecyclerView code): the start of the
 * HostActivity launch, a string concatenation and an interpolation step.
 */
public final class r {

    /**
     * Checks the screen and animation arguments (named screenName and animationName), then builds
     * the intent of hostClass that carries the screen under key.
     */
    public static Intent c(Object screen, String screenName, Object animation, String animationName,
                           Context context, Class<?> hostClass, String key, Serializable value) {
        Intrinsics.checkNotNullParameter(screen, screenName);
        Intrinsics.checkNotNullParameter(animation, animationName);
        Intent intent = new Intent(context, hostClass);
        intent.putExtra(key, value);
        return intent;
    }

    /** The value a fraction of the way from start to end: (end - start) * fraction + base. */
    public static float a(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }

    public static String f(String prefix, Object value) {
        return prefix + value;
    }
}
