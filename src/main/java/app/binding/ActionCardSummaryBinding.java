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
   public final ActionCard cardOne;
   public final ActionCard cardTwo;
   public final ActionCard cardThree;
   public final TextView valueText;
   public final TextView labelText;

   public ActionCardSummaryBinding(Object bindingComponent, View root, ActionCard card1, ActionCard card2, ActionCard card3, TextView valueText, TextView valueText2) {
      super(bindingComponent, root, 4);
      this.cardOne = card1;
      this.cardTwo = card2;
      this.cardThree = card3;
      this.valueText = valueText;
      this.labelText = valueText2;
   }
}
