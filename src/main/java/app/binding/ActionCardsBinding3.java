package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hammer.system.onsport.widgets.ActionCard;

/**
 * Abstract holder for the views of one layout. The generated subclass supplies the binding logic,
 * and every view reference is fixed once the constructor has run.
 */
public abstract class ActionCardsBinding3 extends ViewDataBinding {

  public final ActionCard firstCard;

  public final ActionCard secondCard;

  public final Button firstButton;

  public final Button secondButton;

  public final Button thirdButton;

  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final TextView titleView;

  public ActionCardsBinding3(Object _bindingComponent, View _root, ActionCard firstCard,
      ActionCard secondCard, Button firstButton, Button secondButton, Button thirdButton,
      LinearLayout firstLayout, LinearLayout secondLayout, TextView titleView) {
    // The last argument reserves six observable field slots, so the subclass can register local
    // field ids 0 to 5.
    super(_bindingComponent, _root, 6);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.titleView = titleView;
  }
}
