package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import hammer.system.onsport.widgets.ActionCard;

/**
 * Base binding for two action cards and a text; it holds no view model field and declares no
 * setViewModel.
 */
public abstract class TwoCardBinding extends ViewDataBinding {

    public final ActionCard firstCard;
    public final ActionCard secondCard;
    public final TextView textView7;

    public TwoCardBinding(
            Object bindingComponent,
            View view,
            ActionCard firstCard,
            ActionCard secondCard,
            TextView textView
    ) {
        super(bindingComponent, view, 5);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.textView7 = textView;
    }
}
