/*
 * Holds three text views of a layout as final fields and has no view model variable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends BaseBinding {

    /**
     * The constructor hands this to BaseBinding, and that is the only place shown that uses it.
     */
    public static final int DEFAULT_MODE = 0;

    // views
    public final TextView first;
    public final TextView second;
    public final TextView third;

    public ThreeTextBinding(final Object bindingComponent, final View root, final TextView first, final TextView second, final TextView third) {
        super(DEFAULT_MODE, root, bindingComponent);
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
