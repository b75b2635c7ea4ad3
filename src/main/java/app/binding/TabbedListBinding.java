package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import app.catalog2.CatalogViewModel;

/**
 * Base for a tab row with two lists inside a pull-to-refresh layout, bound to the catalog2
 * CatalogViewModel.
 */
public abstract class TabbedListBinding extends ViewDataBinding {
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView secondaryList;
    public final RecyclerView primaryList;
    public final TabLayout tabLayout;
    public CatalogViewModel viewModel;

    public abstract void setViewModel(CatalogViewModel viewModel);

    /**
     * The views are final and are set once by the subclass from its mapped bindings array.
     */
    public TabbedListBinding(Object bindingComponent, View view, TabLayout tabLayout, RecyclerView recyclerView,
        RecyclerView secondRecyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, 2);
        this.tabLayout = tabLayout;
        this.primaryList = recyclerView;
        this.secondaryList = secondRecyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }
}
