/*
 * Holds the three action card views of a booking layout and a BookingViewModel slot; the
 * subclass's setViewModel decides how that model reaches the cards.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.booking2.BookingViewModel;
import hammer.system.onsport.widgets.ActionCard;

public abstract class ActionCardsBinding extends BaseBinding {
    public final ActionCard firstCard;
    public final ActionCard secondCard;
    public final ActionCard thirdCard;
    public BookingViewModel viewModel;

    /**
     * The cards are stored in the order given and are never reassigned.
     */
    public ActionCardsBinding(final Object component, final View view, final ActionCard firstCard, final ActionCard secondCard, final ActionCard thirdCard) {
        super(4, view, component);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
    }

    public abstract void setViewModel(final BookingViewModel viewModel);

}
