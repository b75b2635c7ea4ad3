package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.useractivity.ActivityViewModel;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class FabRecyclerBinding extends ViewDataBinding {
                      public final ExtendedFloatingActionButton fab;
                public final ImageView icon;
        public final RecyclerView rvWeekView;
        public final RecyclerView recyclerView;
        public final SwipeRefreshLayout swipeRefresh;
        public ActivityViewModel viewModel;

    /**
     * The first RecyclerView parameter becomes recyclerView and the second listView, so a subclass
     * must pass them in that order. viewModel is never assigned here; a subclass sets it through
     * setViewModel.
     */
    public FabRecyclerBinding(Object obj, View view, ExtendedFloatingActionButton extendedFloatingActionButton, ImageView imageView, RecyclerView recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 4);
        this.fab = extendedFloatingActionButton;
        this.icon = imageView;
        this.recyclerView = recyclerView;
        this.rvWeekView = recyclerView2;
        this.swipeRefresh = swipeRefreshLayout;
    }

    public abstract void setViewModel(ActivityViewModel activityViewModel);
}
