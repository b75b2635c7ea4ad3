package hammer.system.onsport.screens.membership.customerPicker;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.button.MaterialButton;
import com.nfg.fizkult.R;

import java.util.ArrayList;

import app.belnotix.CustomerSearchViewModel;
import app.belnotix.ListAndRegisterObserver;
import app.belnotix.PickerButtonListener;
import app.belnotix.PickerResultObserver;
import app.belnotix.SearchEditorActionListener;
import app.belnotix.SearchTypeClickListener;
import app.binding.FormBinding5;
import app.model.GymId;
import app.ui.common.ItemAdapter;
import hammer.system.onsport.widgets.ActionCard;
import ru.tinkoff.decoro.watchers.FormatWatcher;

/**
 * Picks the customer an order or activation is for: one of the related customers, or one found by
 * phone (typed or taken from the contacts) or by client code; a new customer is registered first.
 * Ends with RESULT_OK and the chosen customer's JSON in the "customerSimpleData" extra.
 */
public final class CustomerPickerActivity extends AppCompatActivity {
    public FormBinding5 binding;
    public CustomerSearchViewModel viewModel;
    /** The phone mask on the search field while searching by phone. */
    public FormatWatcher maskWatcher;
    public final PhoneNumberFormattingTextWatcher phoneFormattingWatcher = new PhoneNumberFormattingTextWatcher();
    public final int contactsPermissionRequest = 1;
    public final int pickContactRequestCode = 2;
    public final int registrationRequestCode = 3;

    public final ItemAdapter adapter = new ItemAdapter(new ArrayList<GymId>(), R.layout.item_membership_customer,
            new ItemAdapter.ItemCallbacks() {
                @Override
                public void onBind(View view, Object item, int index, ItemAdapter adapter) {
                    GymId customer = (GymId) item;
                    ActionCard card = (ActionCard) view;
                    card.setTitleText(customer.getName());
                    boolean selected = viewModel != null && customer.equals(viewModel.selectedCustomer.getValue());
                    card.setIconRes(selected ? R.drawable.ic_radio_selected_gray : null);
                }

                @Override
                public void onItemClick(View view, Object item, int index, ItemAdapter adapter) {
                    viewModel.selectedCustomer.setValue((GymId) item);
                    adapter.notifyDataSetChanged();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_picker);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()))
                .get(CustomerSearchViewModel.class);
        binding.setLifecycleOwner(this);
        binding.setViewModel(viewModel);

        binding.clientsList.setLayoutManager(new LinearLayoutManager(this));
        binding.clientsList.setAdapter(adapter);

        findViewById(R.id.ivBack).setOnClickListener(new PickerButtonListener(this, 0));
        binding.phone.setOnClickListener(new PickerButtonListener(this, 1));
        binding.connections.setOnClickListener(new SearchTypeClickListener(this, 0));
        binding.clientCode.setOnClickListener(new SearchTypeClickListener(this, 1));
        binding.searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));

        viewModel.customers.observe(this, new ListAndRegisterObserver(this, 0));
        viewModel.loading3.observe(this, new ListAndRegisterObserver(this, 1));
        viewModel.noResults.observe(this, new PickerResultObserver(this, 0));
        viewModel.searchMode.observe(this, new PickerResultObserver(this, 1));
    }

    /** Shows button as the chosen search type. */
    public final void selectButton(MaterialButton button) {
        button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary)));
        button.setTextColor(ContextCompat.getColor(this, android.R.color.white));
    }

    /** Shows button as a search type that is not chosen. */
    public final void deselectButton(MaterialButton button) {
        button.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray4)));
        button.setTextColor(ContextCompat.getColor(this, R.color.gray));
    }

    public final void hideKeyboard() {
        View focused = getCurrentFocus();
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused != null && manager != null) {
            manager.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }

    /** With READ_CONTACTS granted the contact list opens, as if the contact icon were tapped again. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == contactsPermissionRequest && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), pickContactRequestCode);
        }
    }

    /**
     * A picked contact's phone number, or the phone or client code of a customer that registration
     * found to exist already, is searched for.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == pickContactRequestCode && data.getData() != null) {
            String phone = contactPhone(data.getData());
            if (phone != null) {
                searchBy(CustomerSearchViewModel.SearchMode.FindByPhone, phone);
            }
        } else if (requestCode == registrationRequestCode) {
            if (data.getStringExtra("phone") != null) {
                searchBy(CustomerSearchViewModel.SearchMode.FindByPhone, data.getStringExtra("phone"));
            } else if (data.getStringExtra("userCode") != null) {
                searchBy(CustomerSearchViewModel.SearchMode.FindByClientCode, data.getStringExtra("userCode"));
            }
        }
    }

    private void searchBy(CustomerSearchViewModel.SearchMode mode, String query) {
        viewModel.setScenario(CustomerSearchViewModel.Scenario.OldCustomer);
        viewModel.setSearchMode(mode);
        binding.searchInput.setText(query);
        viewModel.searchCustomers(query.replaceAll("[^0-9A-Za-z]", ""));
    }

    private String contactPhone(Uri contactUri) {
        String contactId = null;
        try (Cursor contact = getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID}, null, null, null)) {
            if (contact != null && contact.moveToFirst()) {
                contactId = contact.getString(0);
            }
        }
        if (contactId == null) {
            return null;
        }
        try (Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null)) {
            if (phones != null && phones.moveToFirst()) {
                return phones.getString(0);
            }
        }
        return null;
    }
}
