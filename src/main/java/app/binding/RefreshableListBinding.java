package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.servicepack.ServicePackViewModel;

/**
 * Base binding for a swipe-to-refresh list with an image, a container and a text, backed by
 * ServicePackViewModel.
 */
public abstract class RefreshableListBinding extends ViewDataBinding {
   public final ImageView imageView;
   public final LinearLayout list;
   public final RecyclerView recyclerView;
   public final SwipeRefreshLayout refresh;
   public final TextView valueText;
   public ServicePackViewModel viewModel;

   /**
    * Parameter order matches the field order, and each view is stored exactly as passed.
    */
   public RefreshableListBinding(Object bindingComponent, View root, ImageView imageView, LinearLayout list, RecyclerView recyclerView, SwipeRefreshLayout refresh, TextView valueText) {
      super(bindingComponent, root, 3);
      this.imageView = imageView;
      this.list = list;
      this.recyclerView = recyclerView;
      this.refresh = refresh;
      this.valueText = valueText;
   }

   public abstract void setViewModel(ServicePackViewModel viewModel);
}
