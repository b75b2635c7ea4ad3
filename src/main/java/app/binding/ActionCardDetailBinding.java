package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hammer.system.onsport.widgets.ActionCard;

/**
 * Abstract holder for one detail layout: three action cards, five value texts, two buttons and
 * three footer texts. All references are final and set only in the constructor.
 */
public abstract class ActionCardDetailBinding extends ViewDataBinding {

  public final ActionCard firstCard;

  public final TextView firstValue;

  public final ActionCard secondCard;

  public final ActionCard thirdCard;

  public final TextView secondValue;

  public final TextView thirdValue;

  public final TextView fourthValue;

  public final TextView fifthValue;

  public final Button firstButton;

  public final Button secondButton;

  public final TextView footerText;

  public final TextView noteText;

  public final TextView priceText;

  public ActionCardDetailBinding(Object _bindingComponent, View _root,
      ActionCard firstCard, TextView firstValue, ActionCard secondCard, ActionCard thirdCard,
      TextView secondValue, TextView thirdValue, TextView fourthValue, TextView fifthValue,
      Button firstButton, Button secondButton, TextView footerText, TextView noteText,
      TextView priceText) {
    // Reserves three observable field slots, so any local field id the subclass registers must
    // stay within 0 to 2.
    super(_bindingComponent, _root, 3);
    this.firstCard = firstCard;
    this.firstValue = firstValue;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.fourthValue = fourthValue;
    this.fifthValue = fifthValue;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.footerText = footerText;
    this.noteText = noteText;
    this.priceText = priceText;
  }
}
