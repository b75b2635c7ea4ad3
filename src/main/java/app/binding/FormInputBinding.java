/*
 * Abstract binding for an offer form with text inputs, a dropdown, two images, a field list and
 * two input layouts, plus an OfferDataViewModel set by subclasses. Besides the stored references,
 * getAnchor looks up one more view by id at call time.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.offer.ui.OfferDataViewModel;

import com.nfg.fizkult.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormInputBinding extends BaseBinding {

    public final MaterialButton submitButton;

    public final TextInputEditText addressEditText;

    public final TextInputEditText firstNameEditText;

    public final AutoCompleteTextView dropdown;

    public final TextInputEditText secondNameEditText;

    public final TextInputEditText fourthInput;

    public final TextInputEditText lastNameEditText;

    public final TextInputLayout firstLayout;

    public final ImageView imageView;

    public final ImageView imageView2;

    public OfferDataViewModel mViewModel;

    public final RecyclerView rvFields;

    public final TextInputEditText secondInput;

    public final TextInputLayout secondLayout;

    public final TextInputEditText emailEditText;

    /**
     * Inputs are assigned by position: textInputEditText to addressEditText, 2 to secondInput, 3
     * to emailEditText, 4 to fourthInput, 5 to secondNameEditText, 6 to firstNameEditText and 7 to
     * lastNameEditText. The two images, the recycler and the two layouts follow. Since most
     * arguments share one type, swapping two of them in a subclass compiles and binds the wrong
     * field.
     */
    public FormInputBinding(Object obj, View view, MaterialButton materialButton, TextInputEditText textInputEditText, TextInputEditText textInputEditText2, AutoCompleteTextView autoCompleteTextView, TextInputEditText textInputEditText3, TextInputEditText textInputEditText4, TextInputEditText textInputEditText5, TextInputEditText textInputEditText6, TextInputEditText textInputEditText7, ImageView imageView3, ImageView imageView4, RecyclerView recyclerView, TextInputLayout textInputLayout, TextInputLayout textInputLayout2) {
        super(1, view, obj);
        this.submitButton = materialButton;
        this.addressEditText = textInputEditText;
        this.secondInput = textInputEditText2;
        this.dropdown = autoCompleteTextView;
        this.emailEditText = textInputEditText3;
        this.fourthInput = textInputEditText4;
        this.secondNameEditText = textInputEditText5;
        this.firstNameEditText = textInputEditText6;
        this.lastNameEditText = textInputEditText7;
        this.imageView = imageView3;
        this.imageView2 = imageView4;
        this.rvFields = recyclerView;
        this.firstLayout = textInputLayout;
        this.secondLayout = textInputLayout2;
    }

    public OfferDataViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The thin line the gender popup drops down from.
     */
    public final View getAnchor() {
        // Searches the root's view tree on every call instead of caching. findViewById returns
        // null when no view in it has R.id.anchor.
        return getRoot().findViewById(R.id.anchor);
    }

    public abstract void setViewModel(OfferDataViewModel offerDataViewModel);
}
