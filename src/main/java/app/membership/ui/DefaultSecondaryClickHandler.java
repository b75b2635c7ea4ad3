/*
 * Supplies one shared Kotlin function of a View that ignores the view and returns Unit, and the
 * card builder uses it as its default secondary click handler.
 */
package app.membership.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Click handler that does nothing.
public final class DefaultSecondaryClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public static final DefaultSecondaryClickHandler INSTANCE = new DefaultSecondaryClickHandler();

    public DefaultSecondaryClickHandler() {
        // The arity of 1 given to Lambda matches the single View parameter of Function1.
        super(1);
    }

    @Override
    public final Unit invoke(View it) {
        return Unit.INSTANCE;
    }
}
