package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a binding whose only held view is the card; the card is fixed at construction.
 */
public abstract class ClientCardBinding extends ViewDataBinding {

    public final CardView card;

    public ClientCardBinding(Object bindingComponent, View view, CardView card) {
        super(bindingComponent, view, 0);
        this.card = card;
    }
}
