package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding4 extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public RecyclerBinding4(Object _bindingComponent, View _root, RecyclerView recyclerView) {
    // Zero observed local fields, so nothing is registered, and bindViewModel takes no model.
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
  }

  public abstract void bindViewModel();

}
