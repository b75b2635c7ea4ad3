/*
 * Holds the views of a profile form and a ProfileViewModel slot that subclasses fill through
 * setFormState. The views are nine TextInputEditText fields, two buttons, five images, a card, a
 * scroll view and layout containers. The constructor only stores its arguments; no text or click
 * wiring happens in this class.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

import app.profile.ProfileViewModel;

abstract public class FormBinding3 extends BaseBinding {

    public final MaterialCardView  cardContainer;

    public final TextInputEditText  managerEmailInput;

    public final TextInputEditText  managerPhoneInput;

    public final RelativeLayout layoutRoot;

    public final TextInputEditText  dateOfBirthInput;

    public final TextInputEditText  emailInput;

    public final TextInputEditText  genderInput;

    public final TextInputEditText  middleNameInput;

    public final TextInputEditText  firstNameInput;

    public final TextInputEditText  phoneInput;

    public final TextInputEditText  lastNameInput;

    public final MaterialButton  photoButton;

    public final ImageView  imageFirst;

    public final ImageView  imageSecond;

    public final ImageView  imageThird;

    public final MaterialButton  managerButton;

    public final FrameLayout layoutFrame;

    public final ImageView  managerPhoto;

    public final ImageView  photo;

    public final NestedScrollView  scrollContainer;

    public final RelativeLayout layoutBottom;

    /**
     * Not assigned in this class; it stays null until setFormState or another writer sets it.
     */
    public ProfileViewModel  formState;

    /**
     * Arguments are stored by position, not by parameter name. inputFirst and inputSecond become
     * managerEmailInput and managerPhoneInput. inputThird through inputNinth become date of birth,
     * email, gender, middle name, first name, phone and last name. buttonSave becomes photoButton,
     * buttonCancel becomes managerButton, and imageFourth and imageFifth become managerPhoto and
     * photo. Callers must pass views in exactly this order.
     */
    public FormBinding3(Object _bindingComponent, View _root
        , MaterialCardView  cardContainer, TextInputEditText  inputFirst
        , TextInputEditText  inputSecond, RelativeLayout layoutRoot
        , TextInputEditText  inputThird, TextInputEditText  inputFourth
        , TextInputEditText  inputFifth, TextInputEditText  inputSixth
        , TextInputEditText  inputSeventh, TextInputEditText  inputEighth
        , TextInputEditText  inputNinth, MaterialButton  buttonSave
        , ImageView  imageFirst, ImageView  imageSecond, ImageView  imageThird
        , MaterialButton  buttonCancel, FrameLayout layoutFrame, ImageView  imageFourth
        , ImageView  imageFifth, NestedScrollView  scrollContainer, RelativeLayout layoutBottom
    ) {
        super(5, _root, _bindingComponent);
        this.cardContainer = cardContainer;
        this.managerEmailInput = inputFirst;
        this.managerPhoneInput = inputSecond;
        this.layoutRoot = layoutRoot;
        this.dateOfBirthInput = inputThird;
        this.emailInput = inputFourth;
        this.genderInput = inputFifth;
        this.middleNameInput = inputSixth;
        this.firstNameInput = inputSeventh;
        this.phoneInput = inputEighth;
        this.lastNameInput = inputNinth;
        this.photoButton = buttonSave;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.managerButton = buttonCancel;
        this.layoutFrame = layoutFrame;
        this.managerPhoto = imageFourth;
        this.photo = imageFifth;
        this.scrollContainer = scrollContainer;
        this.layoutBottom = layoutBottom;
    }

    /**
     * Declared only; the concrete subclass decides how the model reaches formState and the inputs.
     */
    public abstract void setFormState(ProfileViewModel formState);

}
