package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.schedule.GymScheduleViewModel;

/**
 * Base for a gym schedule screen with a toolbar, title, progress bar, two lists, a pull-to-refresh
 * layout and an extended action button.
 */
public abstract class ToolbarBinding extends ViewDataBinding {
    public final ExtendedFloatingActionButton fab;
    public final ProgressBar progressBar;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final SwipeRefreshLayout refreshLayout;
    public final Toolbar toolbar;
    public final TextView titleText;
    public GymScheduleViewModel viewModel;

    public abstract void setViewModel(GymScheduleViewModel viewModel);

    /**
     * The arguments map positionally onto the final fields. Swapping the two RecyclerView
     * arguments silently swaps the lists.
     */
    public ToolbarBinding(Object bindingComponent, View view, ExtendedFloatingActionButton extendedFloatingActionButton,
           ProgressBar progressBar, RecyclerView recyclerView, RecyclerView secondRecyclerView, SwipeRefreshLayout swipeRefreshLayout,
           Toolbar toolbar, TextView textView) {
        super(bindingComponent, view, 5);
        this.fab = extendedFloatingActionButton;
        this.progressBar = progressBar;
        this.primaryList = recyclerView;
        this.secondaryList = secondRecyclerView;
        this.refreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
        this.titleText = textView;
    }
}
