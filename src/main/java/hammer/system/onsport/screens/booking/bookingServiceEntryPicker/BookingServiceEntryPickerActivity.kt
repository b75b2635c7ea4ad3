/*
 * Lets the user pick one entry of a single service and hands it back to the calling screen.
 * onCreate parses the Service2 JSON from the "entryList" extra and builds the view model from it
 * and the preselected id from "serviceEntryId". It then feeds entriesLiveData into entryAdapter. A
 * row tap writes the entry into selectedEntryLiveData, whose observer serialises it, sets
 * RESULT_OK and finishes, so the first selection closes the screen. The row binder reads
 * selectedEntryId, which onCreate sets before any rows are bound.
 */
package hammer.system.onsport.screens.booking.bookingServiceEntryPicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.common.ItemAdapter
import app.observers.BaseToolbarActivity
import app.binding.RecyclerBinding
import com.google.gson.reflect.TypeToken
import com.nfg.fizkult.R
import app.bookingservice.BookingServiceEntryPickerViewModel
import app.bookingservice.BookingServiceEntryPickerViewModelFactory
import util.PriceFormatter
import hammer.system.onsport.network.gson
import android.widget.ImageView
import android.widget.TextView
import app.model.Service2
import app.model.ServiceEntry

/**
 * Shows the entries of one Service2 and returns the tapped entry (JSON) as "selectedServiceEntry"
 * with RESULT_OK.
 */
class BookingServiceEntryPickerActivity : BaseToolbarActivity() {
    companion object {
        const val CODE = 0
    }


    private lateinit var viewModel: BookingServiceEntryPickerViewModel

    private lateinit var binding: RecyclerBinding

    /**
     * Id of the entry chosen earlier; null when no "serviceEntryId" extra was passed, so no row
     * gets the tick icon.
     */
    private var selectedEntryId: String? = null


    /**
     * Created while the activity is being constructed, but its callbacks call getString and read
     * viewModel, so they only work once onCreate has run and items have been set.
     */
    @JvmField val entryAdapter: ItemAdapter = ItemAdapter(ArrayList<ServiceEntry>(), R.layout.item_booking_service_entry, object : ItemAdapter.ItemCallbacks {
        override fun onBind(
            view: View,
            item: Any,
            position: Int,
            adapter: ItemAdapter
        ) {
            val entry = item as ServiceEntry

            view.findViewById<TextView>(R.id.tvTitle).text = entry.name

            val employeeLabel = entry.employeeKind
            // Null and empty both count as no employee kind; for example, "" gives the
            // minutes-only text with the duration alone.
            val minutesOnly = employeeLabel.isNullOrEmpty()
            view.findViewById<TextView>(R.id.tvSubtitle).text = if (minutesOnly) {
                String.format(getString(R.string.booking_service_entry_subtitle_minutes_only), entry.duration)
            } else {
                String.format(getString(R.string.booking_service_entry_subtitle), entry.duration, employeeLabel)
            }

            // A missing price and an exact 0.0f are both shown with the free label; any other
            // value, for example 1500.0f, goes through PriceFormatter.
            if (entry.price == null || entry.price == 0.0f) {
                view.findViewById<TextView>(R.id.tvPrice).text = getString(R.string.booking_service_entry_free)
            } else {
                view.findViewById<TextView>(R.id.tvPrice).text = PriceFormatter.formatPrice(entry.price,this@BookingServiceEntryPickerActivity,false)
            }

            // Both branches set the icon because row views are reused, so a recycled row must not
            // keep the tick of another entry.
            if (entry.uid == selectedEntryId) {
                view.findViewById<ImageView>(R.id.imgSelected).setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_ok_filled))
            }else{
                view.findViewById<ImageView>(R.id.imgSelected).setImageDrawable(ContextCompat.getDrawable(view.context,R.drawable.ic_circle_gray))
            }
        }

        override fun onItemClick(
            view: View,
            item: Any,
            position: Int,
            adapter: ItemAdapter
        ) {
            val entry = item as ServiceEntry
            // Setting the value fires the observer registered in onCreate, which returns the
            // result and closes the screen.
            viewModel.selectedEntryLiveData.value = entry
        }
    })


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_booking_service_entry_picker
        )

        binding.lifecycleOwner = this

        setupToolbar(true)

        selectedEntryId = intent?.getStringExtra("serviceEntryId")
        // Parsed with the EntryListType token into a Service2; the same object is then handed to
        // the view model factory.
        val serviceItem: Service2 = gson.fromJson(intent?.getStringExtra("entryList"),EntryListType().type)
        // When serviceKind is null, the header keeps the text from the layout.
        serviceItem.serviceKind?.let { binding.titleText.text = it }
        title = getString(R.string.booking_service_entry_navigation_bar_title)

        viewModel = ViewModelProvider(
            this,
            BookingServiceEntryPickerViewModelFactory(application, serviceItem, selectedEntryId)
        )[BookingServiceEntryPickerViewModel::class.java]

        binding.setViewModel(viewModel)
        bindViewModel(viewModel)

        val layoutManager = LinearLayoutManager(this)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = entryAdapter

        // Each emission replaces the adapter's whole list.
        viewModel.entriesLiveData.observe(this) { entries ->
            entryAdapter.setItems(entries)
        }

        // The entry goes back as a JSON string under "selectedServiceEntry", so the caller must
        // parse it again.
        viewModel.selectedEntryLiveData.observe(this) { selected ->
            val intent = Intent().apply {
                putExtra("selectedServiceEntry", PriceFormatter.toJson(selected))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

    }

    /**
     * Type token used only by the Gson parse in onCreate.
     */
    class EntryListType : TypeToken<Service2>()

}
