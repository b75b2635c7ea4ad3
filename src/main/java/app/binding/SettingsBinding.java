package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.solnevik.CardItemLayout;
import app.payment.PaymentViewModel;

import com.google.android.material.button.MaterialButton;

import hammer.system.onsport.widgets.SwitchCard;

/**
 * Binding for the payment settings layout. It holds two card rows, two switch cards, two lists
 * inside a scroll view and an action button.
 */
abstract public class SettingsBinding extends ViewDataBinding {
    public final CardItemLayout headerRow;
    public final CardItemLayout footerRow;
    public final MaterialButton actionButton;
    public final ConstraintLayout contentLayout;
    public final TextView statusText;
    public final ImageView iconImage;
    public final TextView labelText;
    public final RecyclerView itemList;
    public final RecyclerView historyList;
    public final NestedScrollView scrollView;
    public final SwitchCard notifySwitch;
    public final SwitchCard bonusCard;
    public final TextView footerText;
    /**
     * Starts null. The constructor does not set it.
     */
    public PaymentViewModel mModel;

    /**
     * Parameter names differ from the fields they fill. The last three arguments go to
     * notifySwitch, detailSwitch and footerText, in that order.
     */
    public SettingsBinding(Object _bindingComponent, View _root
       , CardItemLayout headerRow, CardItemLayout footerRow, MaterialButton actionButton, ConstraintLayout contentLayout, TextView statusText,
      ImageView iconImage, TextView labelText, RecyclerView itemList, RecyclerView historyList,
      NestedScrollView scrollView, SwitchCard slotsToggle, SwitchCard depositToggle, TextView balanceText) {
        // Thirteen observable fields are tracked. The concrete binding must not register a field
        // index at or above this count.
        super(_bindingComponent, _root, 13);
        this.headerRow = headerRow;
        this.footerRow = footerRow;
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.iconImage = iconImage;
        this.labelText = labelText;
        this.itemList = itemList;
        this.historyList = historyList;
        this.scrollView = scrollView;
        this.notifySwitch = slotsToggle;
        this.bonusCard = depositToggle;
        this.footerText = balanceText;
    }
    public abstract void setModel(PaymentViewModel model);
}
