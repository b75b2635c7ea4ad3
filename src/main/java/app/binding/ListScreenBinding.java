package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Plain view holder for a list layout: back button, list and toolbar. Unlike the sibling bindings,
 * it has no view model field or setter.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
    public final ImageView backButton;
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    public ListScreenBinding(final Object component, final View view, final ImageView backButton, final RecyclerView recyclerView, final Toolbar toolbar) {
        super(component, view, 0);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
