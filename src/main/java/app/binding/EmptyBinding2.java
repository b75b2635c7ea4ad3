package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyBinding2 extends ViewDataBinding {

  public static final int NO_ID = 0;

  /**
   * The root comes before the component here, the reverse of the other bindings.
   */
  public EmptyBinding2(View _root, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
  }
}
