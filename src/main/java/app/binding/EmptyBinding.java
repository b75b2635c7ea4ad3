/*
 * Binding base that declares no view fields of its own and passes 2 to BaseBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding extends BaseBinding {
    public EmptyBinding(Object obj, View view) {
        super(2, view, obj);
    }
}
