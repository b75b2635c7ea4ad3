package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.games.GameListViewModel;

/**
 * Binding base holding a list and its SwipeRefreshLayout, plus the GameListViewModel set through
 * setViewModel.
 */
public abstract class RefreshListBinding extends ViewDataBinding {

    public GameListViewModel mViewModel;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(Object obj, View view, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(obj, view, 2);
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefreshLayout;
    }

    public abstract void setViewModel(GameListViewModel gameListViewModel);
}
