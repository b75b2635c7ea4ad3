package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.bonus.BonusViewModel;

/**
 * Base binding for a layout with an image, a swipe-refresh container and a text view, whose
 * concrete class takes a BonusViewModel.
 */
public abstract class SwipeRefreshBinding
extends ViewDataBinding {

    // variables
    public BonusViewModel viewModel;
    // views
    public final ImageView imageView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView textView;

    public SwipeRefreshBinding(Object _bindingComponent, View _root
        , ImageView imageView
        , SwipeRefreshLayout refreshLayout
        , TextView textView
    ) {
        super(_bindingComponent, _root, 1);
        this.imageView = imageView;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
    }
    public abstract void setViewModel(BonusViewModel viewModel);
}
