package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOnlyBinding extends ViewDataBinding {
          public final RecyclerView recyclerView;

    public RecyclerOnlyBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }

    /**
     * Takes no argument; this class holds no view model field for it to set.
     */
    public abstract void setViewModel();
}
