/*
 * Abstract binding that keeps only the root layout's card view, stored in a final field after the
 * base constructor runs.
 */
package app.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ClientCardBinding extends BaseBinding {

    public final CardView card;

    public ClientCardBinding(Object bindingComponent, View view, CardView card) {
        super(0, view, bindingComponent);
        this.card = card;
    }
}
