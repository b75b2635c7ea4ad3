package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.payment.viewmodel.PaymentScheduleViewModel;

/**
 * Base for a layout with a container, an action button and two texts. Concrete subclasses supply
 * setViewModel.
 */
public abstract class ButtonsPanelBinding extends ViewDataBinding {
    /**
     * Assigned in the static block rather than at declaration, so it is not a compile-time
     * constant and is read at run time instead of being inlined.
     */
    public static final int DEFAULT_VALUE;
    public final LinearLayout container;
    public final Button actionButton;
    public final TextView tvAmount;
    public final TextView subtitleText;
    public PaymentScheduleViewModel viewModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public ButtonsPanelBinding(final Object component, final View view, final LinearLayout container, final Button actionButton, final TextView titleText, final TextView subtitleText) {
        super(component, view, 1);
        this.container = container;
        this.actionButton = actionButton;
        this.tvAmount = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(final PaymentScheduleViewModel viewModel);

}
