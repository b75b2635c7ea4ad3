/*
 * Abstract binding for a list screen with a floating action button, a toolbar, a swipe-to-refresh
 * list and an empty-state icon and text. The constructor passes a count of 4 to BaseBinding, and a
 * subclass supplies setModel for a TrainingViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.training2.TrainingViewModel;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class ListScreenBinding4 extends BaseBinding{
    public final ExtendedFloatingActionButton fab;
    public final ConstraintLayout rootLayout;
    public final ImageView emptyIcon;
    public final RecyclerView itemList;
    public final SwipeRefreshLayout swipeRefresh;
    public final Toolbar toolbar;
    public final TextView emptyText;
    /**
     * Not final and not set by the constructor, so it is null until something assigns it.
     */
    public TrainingViewModel model;

    public ListScreenBinding4(Object _bindingComponent, View _root
        , ExtendedFloatingActionButton fab, ConstraintLayout rootLayout, ImageView emptyIcon,
    RecyclerView itemList, SwipeRefreshLayout refreshLayout, Toolbar toolbar, TextView emptyText) {
        super(_bindingComponent, _root, 4);
        this.fab = fab;
        this.rootLayout = rootLayout;
        this.emptyIcon = emptyIcon;
        this.itemList = itemList;
        // The refreshLayout parameter is stored as swipeRefresh.
        this.swipeRefresh = refreshLayout;
        this.toolbar = toolbar;
        this.emptyText = emptyText;
    }
    public abstract void setModel(
        TrainingViewModel model);
}
