package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.items.ItemsViewModel;

/**
 * Holds only the item list; the data comes from ItemsViewModel through setViewModel.
 */
public abstract class ItemListBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public ItemsViewModel viewModel;

  public ItemListBinding(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    // 2 observed local fields, so registration ids 0 and 1 are available.
    super(_bindingComponent, _root, 2);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(ItemsViewModel viewModel);

}
