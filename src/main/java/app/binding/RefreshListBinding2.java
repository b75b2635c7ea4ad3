package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import observers.PackageListViewModel;

/**
 * Base for a list inside a pull-to-refresh layout, with an icon and empty text, bound to
 * PackageListViewModel.
 */
public abstract class RefreshListBinding2 extends ViewDataBinding {
    public final ImageView icon;
    public final LinearLayout container;
    public final TextView emptyText;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public PackageListViewModel viewModel;

    public abstract void setViewModel(PackageListViewModel viewModel);

    /**
     * The text view comes last in the argument order. Subclasses must pass the views in exactly
     * this order.
     */
    public RefreshListBinding2(Object bindingComponent, View view, ImageView imageView, LinearLayout linearLayout,
            RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
        super(bindingComponent, view, 2);
        this.icon = imageView;
        this.container = linearLayout;
        this.list = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.emptyText = textView;
    }
}
