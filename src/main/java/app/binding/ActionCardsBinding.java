package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.booking2.BookingViewModel;
import hammer.system.onsport.widgets.ActionCard;

/**
 * Holds three action cards and a public BookingViewModel field. Storing and applying the view
 * model is left to the concrete setViewModel.
 */
public abstract class ActionCardsBinding extends ViewDataBinding {
    public final ActionCard firstCard;
    public final ActionCard secondCard;
    public final ActionCard thirdCard;
    public BookingViewModel viewModel;

    public ActionCardsBinding(final Object component, final View view, final ActionCard firstCard, final ActionCard secondCard, final ActionCard thirdCard) {
        super(component, view, 4);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
    }

    public abstract void setViewModel(final BookingViewModel viewModel);

}
