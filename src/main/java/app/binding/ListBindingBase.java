package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import account.ClientViewModel;

/**
 * Base for the client list screen: four final views plus a view model that stays null until
 * setViewModel. The 1 passed up pairs with the one observed slot, isLoading, that
 * ClientListBindingImpl handles.
 */
public abstract class ListBindingBase extends ViewDataBinding {

    public final MaterialButton button;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public ClientViewModel viewModel;

    public ListBindingBase(Object _bindingComponent, View _root, MaterialButton button, ImageView imageView, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(ClientViewModel viewModel);

}
