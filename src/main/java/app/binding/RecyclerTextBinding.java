package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a list and a text view only. It declares no bound variable and no setter.
 */
abstract public class RecyclerTextBinding extends ViewDataBinding {

    public final RecyclerView  listItems;

    public final TextView  textEmpty;

    public RecyclerTextBinding(Object _bindingComponent, View _root
        , RecyclerView  listItems, TextView  textEmpty
    ) {
        super(_bindingComponent, _root, 0);
        this.listItems = listItems;
        this.textEmpty = textEmpty;
    }

}
