/*
 * Base binding holding the one RecyclerView of a list layout. Its setViewModel takes no argument,
 * and no view model field is declared.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The constructor passes 0 with the root view and obj to BaseBinding.
 */
public abstract class ListOnlyBinding extends BaseBinding {
          public final RecyclerView recyclerView;

    public ListOnlyBinding(Object obj, View view, RecyclerView recyclerView) {
        super(0, view, obj);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel();
}
