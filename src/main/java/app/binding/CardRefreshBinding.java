package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.balance.BalanceViewModel;

import com.google.android.material.button.MaterialButton;

import hammer.system.onsport.widgets.ActionCard;

/**
 * Base binding for a balance screen: an action card, a button, an image and a text inside a
 * swipe-to-refresh layout. Views are fixed at construction, and each subclass implements
 * setViewModel.
 */
public abstract class CardRefreshBinding extends ViewDataBinding {

    public final ActionCard actionCard;
    public final MaterialButton button;
    public final ImageView image;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView textView;
    public BalanceViewModel mVModel;

    public CardRefreshBinding(
            Object bindingComponent,
            View view,
            ActionCard actionCard,
            MaterialButton button,
            ImageView image,
            SwipeRefreshLayout refreshLayout,
            TextView textView
    ) {
        super(bindingComponent, view, 2);
        this.actionCard = actionCard;
        this.button = button;
        this.image = image;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
    }

    public abstract void setViewModel(
            BalanceViewModel viewModel
    );

}
