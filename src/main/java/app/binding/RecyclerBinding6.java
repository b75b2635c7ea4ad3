package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for a layout with an image view and a recycler view and no variables. DEFAULT_VALUE
 * is always 0.
 */
public abstract class RecyclerBinding6
extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    // views
    public final ImageView imageView;
    public final RecyclerView recyclerView;

    static {
        DEFAULT_VALUE = 0;
    }

    public RecyclerBinding6(Object _bindingComponent, View _root
        , ImageView imageView
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }
}
