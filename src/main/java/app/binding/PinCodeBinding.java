package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;

import phoneconfirmation.PhoneVerificationViewModel;

public abstract class PinCodeBinding extends ViewDataBinding {

  public final PinView pinView1;

  public final ImageView icon;

  public final TextView signInButton;

  public final TextView titleText;

  public final TextView timerText;

  public final TextView resendView;

  /**
   * The layout's variable. The subclass stores it through setModel.
   */
  public PhoneVerificationViewModel model;

  public PinCodeBinding(Object _bindingComponent, View _root,
      PinView pinView, ImageView icon, TextView titleView, TextView subtitleView, TextView errorView,
      TextView resendView) {
    // Reserves four observable field slots for the subclass's registrations, ids 0 to 3.
    super(_bindingComponent, _root, 4);
    this.pinView1 = pinView;
    this.icon = icon;
    this.signInButton = titleView;
    this.titleText = subtitleView;
    this.timerText = errorView;
    this.resendView = resendView;
  }

  /**
   * Null is an allowed value here.
   */
  public abstract void setModel(@Nullable PhoneVerificationViewModel model);
}
