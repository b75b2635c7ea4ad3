package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {
   /**
    * Assigned in the static block, so it is not a compile-time constant and is read at run time.
    */
   public static final int INDEX_NONE;
   public final TextView valueText;

   static {
      INDEX_NONE = 0;
   }

   public SimpleTextBinding(Object bindingComponent, View root, TextView valueText) {
      super(bindingComponent, root, 0);
      this.valueText = valueText;
   }
}
