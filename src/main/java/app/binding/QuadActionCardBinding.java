package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.booking.BookingViewModel;
import hammer.system.onsport.widgets.ActionCard2;

/**
 * Holds four ActionCard2 views, a submit button and an image, all final and assigned once.
 * Subclasses take the BookingViewModel through setViewModel.
 */
public abstract class QuadActionCardBinding extends ViewDataBinding {
    public final ActionCard2 actionCardFour;
    public final ActionCard2 actionCardOne;
    public final ActionCard2 actionCardThree;
    public final ActionCard2 actionCardTwo;
    public final MaterialButton btnSubmit;
    public final ImageView ivImage;
    public BookingViewModel viewModel;

    public QuadActionCardBinding(Object bindingComponent, View root, ActionCard2 actionCardFour, ActionCard2 actionCardOne, ActionCard2 actionCardThree, ActionCard2 actionCardTwo, MaterialButton btnSubmit, ImageView ivImage) {
        super(bindingComponent, root, 5);
        this.actionCardFour = actionCardFour;
        this.actionCardOne = actionCardOne;
        this.actionCardThree = actionCardThree;
        this.actionCardTwo = actionCardTwo;
        this.btnSubmit = btnSubmit;
        this.ivImage = ivImage;
    }

    public abstract void setViewModel(BookingViewModel viewModel);
}
