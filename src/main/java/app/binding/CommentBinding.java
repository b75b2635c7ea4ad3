package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.activation.ActivationViewModel;

/**
 * Base for comment layouts, holding the submit button, input field and error text as final fields;
 * subclasses implement setViewModel.
 */
public abstract class CommentBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final MaterialButton submitButton;
    public final TextInputEditText inputField;
    public final TextView errorView;
    public ActivationViewModel viewModel;

    public CommentBinding(Object localFlagCarrier, View view,
                          MaterialButton submitButton, TextInputEditText inputField,
                          TextView errorView) {
        super(localFlagCarrier, view, 1);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.errorView = errorView;
    }

    public abstract void setViewModel(@Nullable ActivationViewModel viewModel);
}
