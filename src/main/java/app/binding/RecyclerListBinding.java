/*
 * Holds final references to an icon, a RecyclerView and two text views from an inflated layout.
 * The constructor stores each argument in its matching field, and every argument except the
 * binding component is marked non-null.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends BaseBinding {

  public final ImageView icon;

  public final RecyclerView recyclerView;

  public final TextView titleView;

  public final TextView subtitleView;

  public RecyclerListBinding(@Nullable
      Object _bindingComponent, @NonNull
      View _root, @NonNull
      ImageView icon, @NonNull
      RecyclerView recyclerView, @NonNull
      TextView titleView, @NonNull
      TextView subtitleView) {
    // Passes 0 as the last BaseBinding argument, where the other bindings in this package pass 3,
    // 4 or 6.
    super(_bindingComponent, _root, 0);
    this.icon = icon;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
