package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.gifts.picker.GiftViewModel;

/**
 * Holds the root, action button, status text, icon and item list of one layout. It is bound to a
 * GiftViewModel through listState, which stays null until a subclass's setListState assigns it.
 */
abstract public class ButtonListBinding extends ViewDataBinding {

    public final LinearLayout layoutRoot;

    public final MaterialButton  buttonAction;

    public final TextView  textStatus;

    public final ImageView  imageIcon;

    public final RecyclerView  listItems;

    public GiftViewModel  listState;

    public ButtonListBinding(Object _bindingComponent, View _root
        , LinearLayout layoutRoot, MaterialButton  buttonAction, TextView  textStatus
        , ImageView  imageIcon, RecyclerView  listItems
    ) {
        super(_bindingComponent, _root, 2);
        this.layoutRoot = layoutRoot;
        this.buttonAction = buttonAction;
        this.textStatus = textStatus;
        this.imageIcon = imageIcon;
        this.listItems = listItems;
    }

    public abstract void setListState(GiftViewModel listState);

}
