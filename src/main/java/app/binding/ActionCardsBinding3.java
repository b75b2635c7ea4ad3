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

  public final ActionCard actionCardFreezing;

  public final ActionCard actionCardFreezingCancel;

  public final Button buttonSend;

  public final Button buttonSend2;

  public final Button icRenew;

  public final LinearLayout ivAskForDates;

  public final LinearLayout ivAutomaticRenewal;

  public final TextView tvMembershipInfo;

  public ActionCardsBinding3(Object _bindingComponent, View _root, ActionCard firstCard,
      ActionCard secondCard, Button firstButton, Button secondButton, Button thirdButton,
      LinearLayout firstLayout, LinearLayout secondLayout, TextView titleView) {
    // The last argument reserves six observable field slots, so the subclass can register local
    // field ids 0 to 5.
    super(_bindingComponent, _root, 6);
    this.actionCardFreezing = firstCard;
    this.actionCardFreezingCancel = secondCard;
    this.buttonSend = firstButton;
    this.buttonSend2 = secondButton;
    this.icRenew = thirdButton;
    this.ivAskForDates = firstLayout;
    this.ivAutomaticRenewal = secondLayout;
    this.tvMembershipInfo = titleView;
  }
}
