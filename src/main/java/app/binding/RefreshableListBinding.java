/*
 * Abstract binding for a refreshable list: an image, a layout, a RecyclerView, a
 * SwipeRefreshLayout and a text, set once as final fields, plus a ServicePackViewModel reference
 * whose setter subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.servicepack.ServicePackViewModel;

public abstract class RefreshableListBinding extends BaseBinding {
   public final ImageView imageView;
   public final LinearLayout layout;
   public final RecyclerView recyclerView;
   public final SwipeRefreshLayout swipeRefresh;
   public final TextView emptyText;
   public ServicePackViewModel viewModel;

   /**
    * The list parameter becomes the layout field and valueText becomes emptyText, so the names at
    * call sites differ from the fields.
    */
   public RefreshableListBinding(Object bindingComponent, View root, ImageView imageView, LinearLayout list, RecyclerView recyclerView, SwipeRefreshLayout refresh, TextView valueText) {
      super(3, root, bindingComponent);
      this.imageView = imageView;
      this.layout = list;
      this.recyclerView = recyclerView;
      this.swipeRefresh = refresh;
      this.emptyText = valueText;
   }

   public abstract void setViewModel(ServicePackViewModel viewModel);
}
