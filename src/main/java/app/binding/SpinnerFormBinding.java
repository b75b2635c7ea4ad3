package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import password.ContactViewModel;

/**
 * A form with an input, a spinner and a progress bar, bound to a ContactViewModel through
 * setViewModel.
 */
public abstract class SpinnerFormBinding extends ViewDataBinding {

    // views
    public final EditText input;
    public final ProgressBar progress;
    public final Spinner spinner;
    public final TextView label;

    public SpinnerFormBinding(final Object bindingComponent, final View root, final EditText input, final ProgressBar progress, final Spinner spinner, final TextView label) {
        super(bindingComponent, root, 3);
        this.input = input;
        this.progress = progress;
        this.spinner = spinner;
        this.label = label;
    }

    // variables
    public ContactViewModel viewModel;

    public	abstract void setViewModel (ContactViewModel viewModel);
}
