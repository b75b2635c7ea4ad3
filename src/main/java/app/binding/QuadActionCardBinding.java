/*
 * Holds four action cards, a next button and an image for a booking layout, plus a
 * BookingViewModel that a subclass supplies through setViewModel and that getViewModel returns.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.booking.BookingViewModel;
import hammer.system.onsport.widgets.ActionCard2;

public abstract class QuadActionCardBinding extends BaseBinding {
    public final ActionCard2 cardDate;
    public final ActionCard2 cardGym;
    public final ActionCard2 cardService;
    public final ActionCard2 cardEmployee;
    public final MaterialButton btnNext;
    public final ImageView ivImage;
    public BookingViewModel mViewModel;

    public BookingViewModel getViewModel() {
        return mViewModel;
    }

    public QuadActionCardBinding(Object bindingComponent, View root, ActionCard2 actionCardFour, ActionCard2 actionCardOne, ActionCard2 actionCardThree, ActionCard2 actionCardTwo, MaterialButton btnSubmit, ImageView ivImage) {
        super(5, root, bindingComponent);
        // Parameters map by position: actionCardFour to cardDate, actionCardOne to cardGym,
        // actionCardThree to cardService, actionCardTwo to cardEmployee, and btnSubmit to btnNext.
        this.cardDate = actionCardFour;
        this.cardGym = actionCardOne;
        this.cardService = actionCardThree;
        this.cardEmployee = actionCardTwo;
        this.btnNext = btnSubmit;
        this.ivImage = ivImage;
    }

    public abstract void setViewModel(BookingViewModel viewModel);
}
