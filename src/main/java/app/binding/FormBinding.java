package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import app.phone.PhoneConfirmViewModel;

/**
 * Holds the form views: submit button, remember checkbox, container, email field, progress bar,
 * empty view and three text views. All are final and set once. Subclasses receive the
 * PhoneConfirmViewModel through setViewModel.
 */
public abstract class FormBinding extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final CheckBox rememberCheckBox;
    public final ConstraintLayout container;
    public final TextView emptyView;
    public final TextInputEditText emailInput;
    public final ProgressBar progressBar;
    public final TextView chainText;
    public final TextView textViewTwo;
    public final TextView tvDescription;
    public PhoneConfirmViewModel viewModel;

    public FormBinding(Object bindingComponent, View root, MaterialButton buttonSubmit, CheckBox cbRemember, ConstraintLayout container, TextView emptyView, TextInputEditText etEmail, ProgressBar progressBar, TextView textView, TextView textViewTwo, TextView tvDescription) {
        super(bindingComponent, root, 6);
        this.submitButton = buttonSubmit;
        this.rememberCheckBox = cbRemember;
        this.container = container;
        this.emptyView = emptyView;
        this.emailInput = etEmail;
        this.progressBar = progressBar;
        this.chainText = textView;
        this.textViewTwo = textViewTwo;
        this.tvDescription = tvDescription;
    }

    public abstract void setViewModel(PhoneConfirmViewModel viewModel);
}
