package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for layouts with no bound views or view model.
 */
public abstract class SimpleBinding extends ViewDataBinding {
    public SimpleBinding(View view, Object obj) {
        super(obj, view, 0);
    }
}
