package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListOnlyBinding extends ViewDataBinding {
          public final RecyclerView recyclerView;

    public ListOnlyBinding(Object obj, View view, RecyclerView recyclerView) {
        super(obj, view, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel();
}
