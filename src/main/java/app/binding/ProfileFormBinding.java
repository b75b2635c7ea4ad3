package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.membership.ui2.CustomerRegistrationViewModel;

/**
 * Base for the profile form binding. The form's views are final fields, set once by the
 * constructor. viewModel stays null until setViewModel is called.
 */
public abstract class ProfileFormBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final TextInputEditText nameInput;
    public final TextInputEditText surnameInput;
    public final TextInputEditText middleNameInput;
    public final TextInputEditText genderInput;
    public final TextInputEditText dateInput;
    public final TextInputEditText numberInput;
    public final TextInputEditText emailInput;
    public final ImageView arrowIcon;
    public final ImageView backIcon;
    public final TextInputLayout genderLayout;
    public CustomerRegistrationViewModel viewModel;

    public ProfileFormBinding(Object _bindingComponent, View _root, MaterialButton button, TextInputEditText nameInput, TextInputEditText surnameInput, TextInputEditText middleNameInput, TextInputEditText genderInput, TextInputEditText dateInput, TextInputEditText numberInput, TextInputEditText emailInput, ImageView arrowIcon, ImageView backIcon, TextInputLayout genderLayout) {
        // The 1 passed up pairs with the single observed slot, id 0, which ProfileFormBindingImpl
        // handles in l().
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.nameInput = nameInput;
        this.surnameInput = surnameInput;
        this.middleNameInput = middleNameInput;
        this.genderInput = genderInput;
        this.dateInput = dateInput;
        this.numberInput = numberInput;
        this.emailInput = emailInput;
        this.arrowIcon = arrowIcon;
        this.backIcon = backIcon;
        this.genderLayout = genderLayout;
    }

    /**
     * Implementations store the view model and mark the bindings dirty; see
     * ProfileFormBindingImpl.
     */
    public abstract void setViewModel(CustomerRegistrationViewModel viewModel);

}
