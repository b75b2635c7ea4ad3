package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.signup.VerificationViewModel;

/**
 * Abstract binding for a form with a save button, checkbox, name field, spinner, progress bar and
 * two texts. All view references are set once.
 */
public abstract class SettingsFormBinding extends ViewDataBinding {

	public final Button saveButton;

	public final CheckBox enabledCheckBox;

	public final EditText nameInput;

	public final ProgressBar loadingProgress;

	public final Spinner categorySpinner;

	public final TextView titleText;

	public final TextView subtitleText;

	/**
	 * Null until assigned. This class declares setViewModel but never sets the field.
	 */
	public VerificationViewModel viewModel;

	public SettingsFormBinding(Object component, View rootView, Button saveButton, CheckBox enabledCheckBox,
        EditText nameInput, ProgressBar loadingProgress, Spinner categorySpinner, TextView titleText, TextView subtitleText) {
		super(component, rootView, 4);
		this.saveButton = saveButton;
		this.enabledCheckBox = enabledCheckBox;
		this.nameInput = nameInput;
		this.loadingProgress = loadingProgress;
		this.categorySpinner = categorySpinner;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
	}

	public abstract void setViewModel(VerificationViewModel verificationViewModel);
}
