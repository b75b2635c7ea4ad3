/*
 * Reacts to two picker view model values on the customer picker screen, with the kind number set
 * at construction choosing which one. Kind 0 ends the screen, returning the view model's selected
 * customer mapped to simple data under the customerSimpleData extra, then clears two of the view
 * model's values. Any other kind restyles the search form for a new search mode: it highlights one
 * of the three mode buttons, swaps or removes the input mask and the end icon, and adds or removes
 * the phone formatting watcher. Both branches read the activity's viewModel and binding fields,
 * which must be set before any value arrives.
 */
package app.belnotix;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import app.binding.FormBinding5;

import app.model.GymId;

import hammer.system.onsport.screens.membership.customerPicker.CustomerPickerActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import mappers.CustomerDataMapper;

import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser;
import ru.tinkoff.decoro.MaskImpl;
import ru.tinkoff.decoro.slots.Slot;
import ru.tinkoff.decoro.watchers.FormatWatcher;
import ru.tinkoff.decoro.watchers.MaskFormatWatcher;

public final class PickerResultObserver implements Observer {
    /**
     * Only 0 is matched; every other value makes this a search mode observer, and its value is
     * cast to SearchMode.
     */
    public final int kind;
    public final CustomerPickerActivity activity;

    public PickerResultObserver(CustomerPickerActivity belnoTixActivity, int i) {
        this.kind = i;
        this.activity = belnoTixActivity;
    }

    // 0: return the selected customer, otherwise: apply the new search mode
    @Override
    public final void onChanged(Object value) {
        int kind = this.kind;
        CustomerPickerActivity activity = this.activity;
        switch (kind) {
            case 0:
                {
                    // The Boolean's content is ignored here: any non-null value returns the
                    // selection, and null does nothing.
                    Boolean selected = (Boolean) value;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    if (selected != null) {
                        Intent intent = new Intent();
                        // Each null check on viewModel or binding below throws
                        // UninitializedPropertyAccessException naming the field; the throw after
                        // it is never reached.
                        CustomerSearchViewModel viewModel = activity.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // A null selection is not skipped: it is passed on as a null extra, and
                        // the caller still gets RESULT_OK.
                        GymId customer = viewModel.selectedCustomer.getValue();
                        intent.putExtra("customerSimpleData",
                                customer != null ? CustomerDataMapper.toSimpleData(customer) : null);
                        // -1 is Activity.RESULT_OK, so the calling screen treats this as a
                        // completed pick and can read the customerSimpleData extra.
                        activity.setResult(-1, intent);
                        activity.finish();
                        // finish only schedules the activity's teardown, so its fields are still
                        // reachable here and the view model is read again for the reset.
                        CustomerSearchViewModel viewModel2 = activity.viewModel;
                        if (viewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        // Both LiveData values are set back to null after the result is set, on
                        // the same view model that supplied the selection.
                        viewModel2.noResults.setValue(null);
                        viewModel2.loading3.setValue(null);
                    }
                    return;
                }
            default:
                {
                    // A null mode still runs the keyboard and focus steps below before returning.
                    CustomerSearchViewModel.SearchMode mode = (CustomerSearchViewModel.SearchMode) value;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The keyboard is hidden and focus is cleared from both the input layout and
                    // the input before any mode is applied, so a mode switch does not leave the
                    // old field focused with the keyboard up.
                    activity.hideKeyboard();
                    FormBinding5 binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.searchInputLayout.clearFocus();
                    FormBinding5 binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.searchInput.clearFocus();
                    // Returning on null is needed because a Java switch on a null enum throws
                    // NullPointerException.
                    if (mode == null) {
                        return;
                    }
                    // Read once before the switch: the phone mode adds this watcher to
                    // binding.phone, and the connections and client code modes remove it from the
                    // same view after the switch.
                    PhoneNumberFormattingTextWatcher watcher = activity.phoneFormattingWatcher;
                    // Only the connections and client code branches set this; the phone branch
                    // returns before it would be used, and the default branch exits.
                    FormBinding5 lastBinding;
                    switch (mode) {
                        // Connections mode highlights its button, unhighlights phone and client
                        // code, then goes on to the watcher removal after the switch; this branch
                        // does not touch the mask or the end icon.
                        case FindByConnections:
                            {
                                FormBinding5 binding3 = activity.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                MaterialButton button = binding3.connections;
                                Intrinsics.checkNotNullExpressionValue(button, "binding.connections");
                                // Every mode branch passes one button to selectButton and the
                                // other two to deselectButton, so each mode marks exactly one of
                                // connections, phone and client code.
                                activity.selectButton(button);
                                FormBinding5 binding4 = activity.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                MaterialButton button1 = binding4.phone;
                                Intrinsics.checkNotNullExpressionValue(button1, "binding.phone");
                                activity.deselectButton(button1);
                                FormBinding5 binding5 = activity.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                MaterialButton button2 = binding5.clientCode;
                                Intrinsics.checkNotNullExpressionValue(button2, "binding.clientCode");
                                activity.deselectButton(button2);
                                lastBinding = activity.binding;
                                if (lastBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                break;
                            }
                        case FindByPhone:
                            {
                                // The old mask watcher is detached first, so the new mask below is
                                // the only one formatting the search input.
                                FormatWatcher previousWatcher = activity.maskWatcher;
                                if (previousWatcher != null) {
                                    previousWatcher.removeFromTextView();
                                }
                                // Each underscore is a digit slot and the other characters are
                                // fixed, so the mask holds 11 digits: 1 after the plus, 3 in
                                // parentheses, then 3, 2 and 2.
                                Slot[] slots = new UnderscoreDigitSlotsParser().parseSlots("+_ (___) ___-__-__");
                                // A terminated mask accepts no input past its last slot; the
                                // watcher is stored on the activity so that the next mode change
                                // can remove it.
                                MaskFormatWatcher maskWatcher = new MaskFormatWatcher(MaskImpl.createTerminated(slots));
                                activity.maskWatcher = maskWatcher;
                                FormBinding5 binding3 = activity.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Installed on searchInput, the mask lays typed digits out in this
                                // pattern, which the editor action listener strips back to plain
                                // digits before searching.
                                maskWatcher.installOn(binding3.searchInput);
                                FormBinding5 binding4 = activity.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                MaterialButton button = binding4.phone;
                                Intrinsics.checkNotNullExpressionValue(button, "binding.phone");
                                activity.selectButton(button);
                                FormBinding5 binding5 = activity.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                MaterialButton button1 = binding5.connections;
                                Intrinsics.checkNotNullExpressionValue(button1, "binding.connections");
                                activity.deselectButton(button1);
                                FormBinding5 binding6 = activity.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                MaterialButton button2 = binding6.clientCode;
                                Intrinsics.checkNotNullExpressionValue(button2, "binding.clientCode");
                                activity.deselectButton(button2);
                                FormBinding5 binding7 = activity.binding;
                                if (binding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The end icon gets the red tint, the contact drawable and a click
                                // listener in custom mode, which together make it a contacts
                                // button for phone search.
                                ColorStateList list = ContextCompat.getColorStateList(activity.getApplicationContext(), R.color.red);
                                binding7.searchInputLayout.setEndIconTintList(list);
                                FormBinding5 binding8 = activity.binding;
                                if (binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // -1 is the custom end icon mode
                                binding8.searchInputLayout.setEndIconMode(-1);
                                FormBinding5 binding9 = activity.binding;
                                if (binding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Resources resources = activity.getResources();
                                Resources.Theme theme = activity.getTheme();
                                Drawable drawable = resources.getDrawable(R.drawable.ic_contact_customer_picker, theme);
                                binding9.searchInputLayout.setEndIconDrawable(drawable);
                                FormBinding5 binding10 = activity.binding;
                                if (binding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // Search type 2 falls into that listener's default branch, which
                                // opens the contact picker or first asks for READ_CONTACTS.
                                SearchTypeClickListener contactClickListener = new SearchTypeClickListener(activity, 2);
                                binding10.searchInputLayout.setEndIconOnClickListener(contactClickListener);
                                FormBinding5 binding11 = activity.binding;
                                if (binding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // The phone formatting watcher goes onto binding.phone, the view
                                // the other branches remove it from; the branch then returns,
                                // skipping the shared removal after the switch.
                                binding11.phone.addTextChangedListener(watcher);
                                return;
                            }
                        // Client code mode removes the mask without installing another, so the
                        // input takes free text, and it also removes the end icon before the
                        // shared watcher removal.
                        case FindByClientCode:
                            {
                                FormatWatcher oldWatcher = activity.maskWatcher;
                                if (oldWatcher != null) {
                                    oldWatcher.removeFromTextView();
                                }
                                FormBinding5 binding3 = activity.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                MaterialButton button = binding3.clientCode;
                                Intrinsics.checkNotNullExpressionValue(button, "binding.clientCode");
                                activity.selectButton(button);
                                FormBinding5 binding4 = activity.binding;
                                if (binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                MaterialButton button1 = binding4.phone;
                                Intrinsics.checkNotNullExpressionValue(button1, "binding.phone");
                                activity.deselectButton(button1);
                                FormBinding5 binding5 = activity.binding;
                                if (binding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                MaterialButton button2 = binding5.connections;
                                Intrinsics.checkNotNullExpressionValue(button2, "binding.connections");
                                activity.deselectButton(button2);
                                FormBinding5 binding6 = activity.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                // 0 removes the end icon
                                binding6.searchInputLayout.setEndIconMode(0);
                                lastBinding = activity.binding;
                                if (lastBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                break;
                            }
                        // Any other mode value changes nothing beyond the keyboard and focus steps
                        // already done.
                        default:
                            return;
                    }
                    // A TextView ignores removal of a watcher it does not hold, so this can run on
                    // every connections or client code switch.
                    lastBinding.phone.removeTextChangedListener(watcher);
                    return;
                }
        }
    }
}
