package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.belnotix.CustomerSearchViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds a customer search form: a text input with its layout, two radio buttons, four buttons, an
 * image and a result list.
 */
public abstract class FormBinding5 extends ViewDataBinding {

  public final MaterialButton button;

  public final MaterialButton button2;

  public final MaterialButton button3;

  public final TextInputEditText textInput;

  public final ImageView imageView;

  public final MaterialButton button4;

  public final RadioButton radioButton;

  public final RadioButton radioButton2;

  public final RecyclerView recyclerView;

  public final TextInputLayout textInputLayout;

  /**
   * Set this through setViewModel. Assigning the field alone triggers no rebind.
   */
  public CustomerSearchViewModel viewModel;

  /**
   * Four MaterialButtons and two RadioButtons share a type, so argument order alone decides which
   * view each field gets.
   */
  public FormBinding5(Object _bindingComponent, View _root, MaterialButton button,
      MaterialButton button2, MaterialButton button3, TextInputEditText textInput,
      ImageView imageView, MaterialButton button4, RadioButton radioButton,
      RadioButton radioButton2, RecyclerView recyclerView, TextInputLayout textInputLayout) {
    // 7 observed local fields, so registration ids 0 to 6.
    super(_bindingComponent, _root, 7);
    this.button = button;
    this.button2 = button2;
    this.button3 = button3;
    this.textInput = textInput;
    this.imageView = imageView;
    this.button4 = button4;
    this.radioButton = radioButton;
    this.radioButton2 = radioButton2;
    this.recyclerView = recyclerView;
    this.textInputLayout = textInputLayout;
  }

  public abstract void setViewModel(CustomerSearchViewModel viewModel);

}
