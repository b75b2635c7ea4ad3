/*
 * Runs a customer search when the search field's keyboard action is Done, taking the query from
 * the bound search input and handing it to the activity's view model. In phone search mode the
 * mask characters are removed first; in other modes the text goes as typed.
 */
package app.belnotix;

import android.view.KeyEvent;
import android.widget.TextView;

import app.text.StringUtils;

import app.binding.FormBinding5;

import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CustomerPickerActivity activity;

    public SearchEditorActionListener(CustomerPickerActivity belnoTixActivity) {
        this.activity = belnoTixActivity;
    }
    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        CustomerPickerActivity pickerActivity = this.activity;
        Intrinsics.checkNotNullParameter(pickerActivity, "this$0");

        // Stays null until a branch below assigns it; every branch either assigns it or throws, so
        // the search call never sees null.
        CustomerSearchViewModel customerSearchViewModel = null;
        // 6 is EditorInfo.IME_ACTION_DONE
        if (actionId == 6) {
            pickerActivity.hideKeyboard();

            // Each branch reads viewModel again; a null field throws
            // UninitializedPropertyAccessException naming it.
            final CustomerSearchViewModel customerSearchViewModel2 = pickerActivity.viewModel;
            if (customerSearchViewModel2 != null) {
                String phone = "";
                // The mode is read at the moment of the action, so the query follows whatever mode
                // was last set by the mode buttons.
                if (customerSearchViewModel2.searchMode.getValue() == CustomerSearchViewModel.SearchMode.FindByPhone) {
                    CustomerSearchViewModel customerSearchViewModel3 = pickerActivity.viewModel;
                    if (customerSearchViewModel3 != null) {
                        FormBinding5 formBinding5 = pickerActivity.binding;
                        // For example, a masked entry +1 (234) 567-89-01 loses its spaces,
                        // parentheses, dashes and plus, leaving 12345678901 for the search.
                        if (formBinding5 != null) {
                            // strip the phone mask characters before searching
                            phone = StringUtils.replace(StringUtils.replace(StringUtils.replace(StringUtils.replace(
                                    StringUtils.replace(String.valueOf(formBinding5.searchInput.getText()), " ", ""),
                                    "(", ""), ")", ""), "-", ""), "+", "");
                            customerSearchViewModel = customerSearchViewModel3;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                } else {
                    CustomerSearchViewModel customerSearchViewModel4 = pickerActivity.viewModel;
                    if (customerSearchViewModel4 != null) {
                        FormBinding5 formBinding5 = pickerActivity.binding;
                        if (formBinding5 != null) {
                            // Outside phone mode nothing is removed, so spaces or dashes typed
                            // into a client code reach the search unchanged.
                            phone = String.valueOf(formBinding5.searchInput.getText());
                            customerSearchViewModel = customerSearchViewModel4;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                customerSearchViewModel.searchCustomers(phone);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
        return true;
    }
}
