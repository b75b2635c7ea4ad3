package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import installment.ListViewModel;

/**
 * Base for a single list inside a LinearLayout, bound to ListViewModel.
 */
public abstract class ListBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RecyclerView list;
    public ListViewModel viewModel;

    public abstract void setViewModel(ListViewModel viewModel);

    /**
     * The container and list are final and assigned once here.
     */
    public ListBinding(Object bindingComponent, View view, LinearLayout linearLayout, RecyclerView recyclerView) {
        super(bindingComponent, view, 1);
        this.container = linearLayout;
        this.list = recyclerView;
    }
}
