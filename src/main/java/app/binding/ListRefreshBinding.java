package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.debt.DebtViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * Base binding for a debt screen: a list, a button, an image and a text inside a swipe-to-refresh
 * layout. Views are fixed at construction, and each subclass implements setViewModel.
 */
public abstract class ListRefreshBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView textView;
    public DebtViewModel mVModel;

    public ListRefreshBinding(
            Object bindingComponent,
            View view,
            MaterialButton button,
            ImageView image,
            RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout,
            TextView textView
    ) {
        super(bindingComponent, view, 2);
        this.button = button;
        this.image = image;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
    }

    public abstract void setViewModel(
            DebtViewModel viewModel
    );

}
