package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.personaldata.PersonalDataViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Abstract binding for a four-field form with a submit button and two icons. Every view reference
 * is final and comes from the constructor.
 */
public abstract class FormBinding2 extends ViewDataBinding {

	public final MaterialButton submitButton;

	public final TextInputEditText firstInput;

	public final TextInputEditText secondInput;

	public final TextInputEditText thirdInput;

	public final TextInputEditText fourthInput;

	public final ImageView firstIcon;

	public final ImageView secondIcon;

	public final ConstraintLayout rootLayout;

	/**
	 * Null until assigned. This class only declares setViewModel and never sets the field itself.
	 */
	public PersonalDataViewModel viewModel;

	public FormBinding2(Object component, View rootView, MaterialButton submitButton,
        TextInputEditText firstInput, TextInputEditText secondInput, TextInputEditText thirdInput, TextInputEditText fourthInput,
        ImageView firstIcon, ImageView secondIcon, ConstraintLayout rootLayout) {
		super(component, rootView, 3);
		this.submitButton = submitButton;
		this.firstInput = firstInput;
		this.secondInput = secondInput;
		this.thirdInput = thirdInput;
		this.fourthInput = fourthInput;
		this.firstIcon = firstIcon;
		this.secondIcon = secondIcon;
		this.rootLayout = rootLayout;
	}

	public abstract void setViewModel(PersonalDataViewModel personalDataViewModel);
}
