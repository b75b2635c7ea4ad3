/*
 * Gives direct access to the views of a detail layout built from action cards: three cards, a
 * duration text, four info texts, two buttons and three more texts. The constructor takes views
 * that are already inflated and stores each one in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hammer.system.onsport.widgets.ActionCard;

public abstract class ActionCardDetailBinding extends BaseBinding {

  public final ActionCard dateCard;

  public final TextView durationView;

  public final ActionCard firstCard;

  public final ActionCard secondCard;

  public final TextView firstInfoView;

  public final TextView secondInfoView;

  public final TextView thirdInfoView;

  public final TextView fourthInfoView;

  public final Button actionButton;

  public final Button onlineButton;

  public final TextView labelView;

  public final TextView priceView;

  public final TextView captionView;

  public ActionCardDetailBinding(Object _bindingComponent, View _root,
      ActionCard firstCard, TextView firstValue, ActionCard secondCard, ActionCard thirdCard,
      TextView secondValue, TextView thirdValue, TextView fourthValue, TextView fifthValue,
      Button firstButton, Button secondButton, TextView footerText, TextView noteText,
      TextView priceText) {
    super(_bindingComponent, _root, 3);
    // Fields are filled by parameter position, not by matching names. For example, the firstCard
    // parameter becomes dateCard, secondCard and thirdCard become firstCard and secondCard, and
    // priceText ends up in captionView.
    this.dateCard = firstCard;
    this.durationView = firstValue;
    this.firstCard = secondCard;
    this.secondCard = thirdCard;
    this.firstInfoView = secondValue;
    this.secondInfoView = thirdValue;
    this.thirdInfoView = fourthValue;
    this.fourthInfoView = fifthValue;
    this.actionButton = firstButton;
    this.onlineButton = secondButton;
    this.labelView = footerText;
    this.priceView = noteText;
    this.captionView = priceText;
  }
}
