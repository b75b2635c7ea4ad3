package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no views of its own and only passes 2 upward.
 */
public abstract class EmptyBinding extends ViewDataBinding {
    public EmptyBinding(Object obj, View view) {
        super(obj, view, 2);
    }
}
