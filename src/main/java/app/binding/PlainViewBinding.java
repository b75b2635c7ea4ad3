package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with only the root view and no bound variables.
 */
public abstract class PlainViewBinding extends ViewDataBinding {
    public PlainViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
