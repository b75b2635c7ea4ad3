package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import hammer.system.onsport.widgets.ActionCard;
import hammer.system.onsport.widgets.LoadingButton;

import prirelia.ActionCardViewModel;

/**
 * Holds the action card, loading button, item list and title of its layout, all assigned once.
 * Subclasses receive the ActionCardViewModel through setViewModel.
 */
public abstract class ActionCardListBinding extends ViewDataBinding {
    public final ActionCard actionCard;
    public final LoadingButton loadingButton;
    public final RecyclerView itemList;
    public final TextView titleView;
    public ActionCardViewModel viewModel;

    public ActionCardListBinding(Object bindingComponent, View root, ActionCard actionCard, LoadingButton loadingButton, RecyclerView itemList, TextView title) {
        super(bindingComponent, root, 4);
        this.actionCard = actionCard;
        this.loadingButton = loadingButton;
        this.itemList = itemList;
        this.titleView = title;
    }

    public abstract void setViewModel(ActionCardViewModel viewModel);
}
