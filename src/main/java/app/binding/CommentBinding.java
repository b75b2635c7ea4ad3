/*
 * Abstract binding holder for an input form: it keeps the submit button, the text input and the
 * error text view of one layout, plus a public ActivationViewModel slot that subclasses fill
 * through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.activation.ActivationViewModel;

public abstract class CommentBinding extends BaseBinding {
    public static final int DEFAULT_ID = 0;
    public final MaterialButton submitButton;
    public final TextInputEditText inputField;
    public final TextView tvError;
    public ActivationViewModel mViewModel;

    public CommentBinding(Object localFlagCarrier, View view,
                          MaterialButton submitButton, TextInputEditText inputField,
                          TextView errorView) {
        // Forwards 1, the root view and the first argument to the base constructor before the
        // three widgets are stored.
        super(1, view, localFlagCarrier);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.tvError = errorView;
    }

    public abstract void setViewModel(@Nullable ActivationViewModel viewModel);
}
