package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hammer.system.onsport.widgets.ActionCard;

/**
 * Base binding with three ActionCard cards and two texts. It holds no view model and declares no
 * setter for one.
 */
public abstract class ActionCardSummaryBinding extends ViewDataBinding {
   public final ActionCard card1;
   public final ActionCard card2;
   public final ActionCard card3;
   public final TextView valueText;
   public final TextView valueText2;

   public ActionCardSummaryBinding(Object bindingComponent, View root, ActionCard card1, ActionCard card2, ActionCard card3, TextView valueText, TextView valueText2) {
      super(bindingComponent, root, 4);
      this.card1 = card1;
      this.card2 = card2;
      this.card3 = card3;
      this.valueText = valueText;
      this.valueText2 = valueText2;
   }
}
