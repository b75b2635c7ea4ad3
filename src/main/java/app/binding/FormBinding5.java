/*
 * Holds typed references to a customer search form: confirm, client-code, connections and phone
 * buttons, a search field with its layout, an image, two radio buttons for an old or a new
 * customer, and a result list. It also holds the CustomerSearchViewModel slot, which is filled
 * through setViewModel.
 */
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

public abstract class FormBinding5 extends BaseBinding {

  public final MaterialButton confirmButton;

  public final MaterialButton clientCode;

  public final MaterialButton connections;

  public final TextInputEditText searchEdit;

  public final ImageView imageView;

  public final MaterialButton phone;

  public final RadioButton oldCustomerRadio;

  public final RadioButton newCustomerRadio;

  public final RecyclerView clientsList;

  public final TextInputLayout searchLayout;

  /** searchEdit and searchLayout under the names the customer picker reads. */
  public final TextInputEditText searchInput;

  public final TextInputLayout searchInputLayout;

  public CustomerSearchViewModel viewModel;

  /**
   * Buttons and radio buttons are matched to fields only by position: button goes to
   * confirmButton, button2 to clientCode, button3 to connections and button4 to phone; radioButton
   * goes to oldCustomerRadio and radioButton2 to newCustomerRadio.
   */
  public FormBinding5(Object _bindingComponent, View _root, MaterialButton button,
      MaterialButton button2, MaterialButton button3, TextInputEditText textInput,
      ImageView imageView, MaterialButton button4, RadioButton radioButton,
      RadioButton radioButton2, RecyclerView recyclerView, TextInputLayout textInputLayout) {
    super(7, _root, _bindingComponent);
    this.confirmButton = button;
    this.clientCode = button2;
    this.connections = button3;
    this.searchEdit = textInput;
    this.imageView = imageView;
    this.phone = button4;
    this.oldCustomerRadio = radioButton;
    this.newCustomerRadio = radioButton2;
    this.clientsList = recyclerView;
    this.searchLayout = textInputLayout;
    // The same two widget objects are stored twice, so searchInput is searchEdit and
    // searchInputLayout is searchLayout, and a change made through either name reaches the same
    // widget.
    this.searchInput = textInput;
    this.searchInputLayout = textInputLayout;
  }

  public abstract void setViewModel(CustomerSearchViewModel viewModel);

}
