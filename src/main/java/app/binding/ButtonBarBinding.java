package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.membership3.MembershipViewModel;

/**
 * Base for a button inside a LinearLayout, bound to the membership3 MembershipViewModel.
 */
public abstract class ButtonBarBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final Button actionButton;
    public final LinearLayout container;
    public MembershipViewModel viewModel;

    public abstract void setViewModel(MembershipViewModel viewModel);

    /**
     * The views are final and assigned once from the mapped layout.
     */
    public ButtonBarBinding(Object bindingComponent, View view, LinearLayout linearLayout, Button button) {
        super(bindingComponent, view, 1);
        this.container = linearLayout;
        this.actionButton = button;
    }
}
