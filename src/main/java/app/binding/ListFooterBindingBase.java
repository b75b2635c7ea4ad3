package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.membership6.PaymentViewModel;

/**
 * Base for the payment list screen with a footer. Its views are final and set once, and viewModel
 * stays null until setViewModel.
 */
public abstract class ListFooterBindingBase extends ViewDataBinding {

    public final MaterialButton button;
    public final ImageView icon;
    public final LinearLayout footerLayout;
    public final TextView titleView;
    public final RecyclerView recyclerView;
    public final TextView footerText;
    public PaymentViewModel viewModel;

    public ListFooterBindingBase(Object _bindingComponent, View _root, MaterialButton button, ImageView icon, LinearLayout footerLayout, TextView titleView, RecyclerView recyclerView, TextView footerText) {
        // Passes 3 up, where the bindings here that observe a single slot pass 1.
        super(_bindingComponent, _root, 3);
        this.button = button;
        this.icon = icon;
        this.footerLayout = footerLayout;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
    }

    public abstract void setViewModel(PaymentViewModel viewModel);

}
