/*
 * Base for bindings whose layouts hold no views beyond the root, passing only the view and
 * component to BaseBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends BaseBinding {
    public SimpleBinding(View view, Object obj) {
        super(0, view, obj);
    }
}
