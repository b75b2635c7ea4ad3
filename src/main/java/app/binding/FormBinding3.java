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

/**
 * Holds the views of a profile form bound to a ProfileViewModel through formState. formState stays
 * null until a subclass's setFormState assigns it.
 */
abstract public class FormBinding3 extends ViewDataBinding {

    public final MaterialCardView  cardContainer;

    public final TextInputEditText  inputFirst;

    public final TextInputEditText  inputSecond;

    public final RelativeLayout layoutRoot;

    public final TextInputEditText  inputThird;

    public final TextInputEditText  inputFourth;

    public final TextInputEditText  inputFifth;

    public final TextInputEditText  inputSixth;

    public final TextInputEditText  inputSeventh;

    public final TextInputEditText  inputEighth;

    public final TextInputEditText  inputNinth;

    public final MaterialButton  buttonSave;

    public final ImageView  imageFirst;

    public final ImageView  imageSecond;

    public final ImageView  imageThird;

    public final MaterialButton  buttonCancel;

    public final FrameLayout layoutFrame;

    public final ImageView  imageFourth;

    public final ImageView  imageFifth;

    public final NestedScrollView  scrollContainer;

    public final RelativeLayout layoutBottom;

    public ProfileViewModel  formState;

    /**
     * Takes twenty views by position, and many share a type: nine TextInputEditText inputs, five
     * ImageViews and two MaterialButtons. Swapping two arguments of the same type still compiles
     * but binds the wrong view. Callers must keep exactly this order, including layoutRoot between
     * inputSecond and inputThird, and buttonCancel between imageThird and layoutFrame.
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
        super(_bindingComponent, _root, 5);
        this.cardContainer = cardContainer;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.layoutRoot = layoutRoot;
        this.inputThird = inputThird;
        this.inputFourth = inputFourth;
        this.inputFifth = inputFifth;
        this.inputSixth = inputSixth;
        this.inputSeventh = inputSeventh;
        this.inputEighth = inputEighth;
        this.inputNinth = inputNinth;
        this.buttonSave = buttonSave;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.buttonCancel = buttonCancel;
        this.layoutFrame = layoutFrame;
        this.imageFourth = imageFourth;
        this.imageFifth = imageFifth;
        this.scrollContainer = scrollContainer;
        this.layoutBottom = layoutBottom;
    }

    public abstract void setFormState(ProfileViewModel formState);

}
