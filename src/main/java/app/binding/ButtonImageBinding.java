package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.membership5.MembershipViewModel;

import com.google.android.material.button.MaterialButton;

/**
 * Holds an action button, an image and a public MembershipViewModel field from app.membership5.
 * Applying the view model is left to the concrete setViewModel.
 */
public abstract class ButtonImageBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final ImageView imageView;
    public MembershipViewModel viewModel;

    public ButtonImageBinding(final Object component, final View view, final MaterialButton actionButton, final ImageView imageView) {
        super(component, view, 0);
        this.primaryButton = actionButton;
        this.imageView = imageView;
    }

    public abstract void setViewModel(final MembershipViewModel viewModel);

}
