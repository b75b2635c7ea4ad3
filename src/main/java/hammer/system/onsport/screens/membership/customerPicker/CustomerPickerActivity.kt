/*
 * Runs the customer picker around a CustomerSearchViewModel that the layout binds to and that the
 * activity observes through listener and observer classes. The view model's selectedCustomer is
 * the shared state: rows read it to draw the check mark, and a tap replaces it. Once the contacts
 * permission is granted, the contact picker opens, and the number of the picked contact is fed
 * into the view model's search. Registration results go straight back to the caller.
 */
package hammer.system.onsport.screens.membership.customerPicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.balance.ViewModelFactory
import app.belnotix.CustomerSearchViewModel
import app.belnotix.ListAndRegisterObserver
import app.belnotix.PickerButtonListener
import app.belnotix.PickerResultObserver
import app.belnotix.SearchEditorActionListener
import app.belnotix.SearchTypeClickListener
import app.binding.FormBinding5
import app.model.GymId
import app.observers.BaseToolbarActivity
import app.ui.common.ItemAdapter
import com.google.android.material.button.MaterialButton
import com.nfg.fizkult.R
import ru.tinkoff.decoro.watchers.FormatWatcher

/**
 * Picks the customer a purchase or activation is made for: one of the related customers, one found
 * by phone (typed or taken from the contacts) or client code, or a new one registered on the spot.
 * The pick comes back as RESULT_OK with the customer's JSON in "customerSimpleData".
 */
class CustomerPickerActivity : BaseToolbarActivity() {

    lateinit var binding: FormBinding5
    lateinit var viewModel: CustomerSearchViewModel

    /**
     * The three request codes differ so that onActivityResult and onRequestPermissionsResult can
     * tell the contact pick, the registration screen and the contacts permission apart.
     */
    @JvmField val registrationRequestCode = 7021
    @JvmField val pickContactRequestCode = 7022
    @JvmField val contactsPermissionRequest = 7023

    /** The phone mask on the search field; set while the phone mode is on. */
    @JvmField var maskWatcher: FormatWatcher? = null
    @JvmField val phoneFormattingWatcher = PhoneNumberFormattingTextWatcher()

    /** Found or related customers; a tap marks the customer picked. */
    @JvmField val adapter = ItemAdapter(arrayListOf<GymId>(), R.layout.item_simple_data_picker, object : ItemAdapter.ItemCallbacks {
        override fun onBind(view: View, item: Any, index: Int, adapter: ItemAdapter) {
            val customer = item as GymId
            // Only the first row draws the top separator, so that line appears once, above the
            // list.
            view.findViewById<View>(R.id.separatorTop).visibility = if (index == 0) View.VISIBLE else View.GONE
            view.findViewById<TextView>(R.id.title).text = customer.name
            // Rows match the pick by uid, not by object, so a list rebuilt by a new search still
            // marks the same customer.
            val picked = viewModel.selectedCustomer.value?.uid == customer.uid
            view.findViewById<ImageView>(R.id.imgSelected).apply {
                setImageResource(R.drawable.ic_ok_new)
                // INVISIBLE rather than GONE keeps the icon's space, so titles line up whether or
                // not a row is picked.
                visibility = if (picked) View.VISIBLE else View.INVISIBLE
            }
        }

        override fun onItemClick(view: View, item: Any, index: Int, adapter: ItemAdapter) {
            viewModel.selectedCustomer.value = item as GymId
            // Every row is rebound, so the old check mark clears and the new one appears.
            adapter.notifyDataSetChanged()
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_picker)
        // Lets the layout's LiveData bindings follow this activity's lifecycle and refresh on
        // changes.
        binding.lifecycleOwner = this

        viewModel = ViewModelProvider(this, ViewModelFactory(application, 12))[CustomerSearchViewModel::class.java]
        binding.setViewModel(viewModel)
        bindViewModel(viewModel)

        binding.clientsList.layoutManager = LinearLayoutManager(this)
        // The adapter is attached only after viewModel is set above, because its onBind reads the
        // lateinit viewModel and would throw before that.
        binding.clientsList.adapter = adapter

        binding.imageView.setOnClickListener(PickerButtonListener(this, 0))
        binding.connections.setOnClickListener(SearchTypeClickListener(this, 0))
        binding.phone.setOnClickListener(PickerButtonListener(this, 1))
        binding.clientCode.setOnClickListener(SearchTypeClickListener(this, 1))
        binding.searchEdit.setOnEditorActionListener(SearchEditorActionListener(this))

        viewModel.customers.observe(this, ListAndRegisterObserver(this, 0))
        viewModel.searchMode.observe(this, PickerResultObserver(this, 1))
        // The confirm button fires noResults with a customer picked and loading3 for a new one.
        viewModel.noResults.observe(this, PickerResultObserver(this, 0))
        viewModel.loading3.observe(this, ListAndRegisterObserver(this, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed result of any request is ignored.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // The picked contact's number is searched as typed in the phone mode: digits only.
            pickContactRequestCode -> data?.data?.let { contactPhone(it) }?.let { phone ->
                binding.searchEdit.setText(phone)
                // For example, "+7 900 12-34" stays as it is in the field and is searched as
                // "79001234".
                viewModel.searchCustomers(phone.filter { it.isDigit() })
            }
            // A newly registered customer is the pick.
            registrationRequestCode -> {
                // The registration screen's "simpleDataCustomer" string is forwarded under
                // "customerSimpleData". With no data, the extra is null.
                setResult(Activity.RESULT_OK, Intent().putExtra("customerSimpleData", data?.getStringExtra("simpleDataCustomer")))
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grant array, as for an interrupted request, or any denial starts no picker.
        if (requestCode == contactsPermissionRequest && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            startActivityForResult(Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), pickContactRequestCode)
        }
    }

    /** The first phone number of the contact, or null when it has none. */
    private fun contactPhone(contactUri: Uri): String? {
        // The first query takes the contact's _ID from the picked URI. A null cursor or no row
        // ends the method with null, and use closes each cursor.
        val contactId = contentResolver.query(contactUri, arrayOf(ContactsContract.Contacts._ID), null, null, null)
            ?.use { if (it.moveToFirst()) it.getString(0) else null } ?: return null
        // The second query reads the phone rows whose CONTACT_ID matches and takes the first one's
        // number.
        return contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
            arrayOf(contactId),
            null
        )?.use { if (it.moveToFirst()) it.getString(0) else null }
    }

    fun hideKeyboard() {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With nothing focused, the root view's window token is used, so a token is always passed.
        inputManager.hideSoftInputFromWindow((currentFocus ?: binding.root).windowToken, 0)
    }

    /** Marks the tab of the active search mode. */
    fun selectButton(button: MaterialButton) {
        button.backgroundTintList = ContextCompat.getColorStateList(this, R.color.red)
        button.setTextColor(ContextCompat.getColor(this, R.color.white_full))
    }

    fun deselectButton(button: MaterialButton) {
        // Undoes selectButton, giving a transparent background and the plain text colour.
        button.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        button.setTextColor(ContextCompat.getColor(this, R.color.text))
    }
}
