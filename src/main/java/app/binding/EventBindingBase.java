/*
 * Stores ten views of a package-order screen as public final fields, written only in the
 * constructor. It also keeps a mutable PackageOrderViewModel reference, whose setter each subclass
 * must provide. Two getters return the chip group and the swipe refresh layout held in those
 * fields.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import hammer.system.onsport.widgets.ActionCard;

import app.packageorder.PackageOrderViewModel;

public abstract class EventBindingBase extends BaseBinding {

    public final ActionCard gymCard;
    public final MaterialButton button;
    public final ChipGroup serviceList;
    public final FrameLayout eventActionLayout;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView priceText;
    public final TextView packageNameText;
    /**
     * Null until a subclass's setViewModel assigns it.
     */
    public PackageOrderViewModel viewModel;

    /**
     * Arguments are stored in the order given: card becomes gymCard, chipGroup becomes
     * serviceList, titleView becomes priceText, and subtitleView becomes packageNameText.
     */
    public EventBindingBase(Object _bindingComponent, View _root, ActionCard card, MaterialButton button, ChipGroup chipGroup, FrameLayout eventActionLayout, ImageView leftIcon, ImageView rightIcon, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView titleView, TextView subtitleView) {
        super(4, _root, _bindingComponent);
        this.gymCard = card;
        this.button = button;
        this.serviceList = chipGroup;
        this.eventActionLayout = eventActionLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.priceText = titleView;
        this.packageNameText = subtitleView;
    }

    /**
     * The duration chips of the package order screen.
     */
    public final ChipGroup getDayChips() {
        // Returns the chipGroup argument, the same object as the public serviceList field.
        return serviceList;
    }

    public final SwipeRefreshLayout getRefreshLayout() {
        // Same instance as the public swipeRefresh field.
        return swipeRefresh;
    }

    public abstract void setViewModel(PackageOrderViewModel viewModel);

}
