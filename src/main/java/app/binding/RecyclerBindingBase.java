package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public RecyclerBindingBase(Object _bindingComponent, View _root, RecyclerView recyclerView) {
        // Passes 0 up, since ClientsBindingImpl observes nothing and its l() always returns false.
        super(_bindingComponent, _root, 0);
        this.recyclerView = recyclerView;
    }

    public abstract void executeBinding();

}
