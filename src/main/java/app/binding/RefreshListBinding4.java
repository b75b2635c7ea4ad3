package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.balance.history.BalanceHistoryViewModel;

/**
 * Base binding for a swipe-to-refresh list with a progress bar and an image, backed by
 * BalanceHistoryViewModel.
 */
public abstract class RefreshListBinding4 extends ViewDataBinding {
   public final ImageView imageView;
   public final ProgressBar progressBar;
   public final RecyclerView recyclerView;
   public final SwipeRefreshLayout swipeRefresh;
   public BalanceHistoryViewModel viewModel;

   public RefreshListBinding4(Object bindingComponent, View root, ImageView imageView, ProgressBar progress, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
      super(bindingComponent, root, 2);
      this.imageView = imageView;
      this.progressBar = progress;
      this.recyclerView = recyclerView;
      this.swipeRefresh = swipeRefreshLayout;
   }

   /**
    * Subclasses decide how the model is stored and bound.
    */
   public abstract void setViewModel(BalanceHistoryViewModel viewModel);
}
