/*
 * Lets the user choose a service of a gym from a list grouped by service type, then opens the
 * entry picker for it and relays the chosen entry back. Intent extras feed GymBookingViewModel,
 * whose servicesLiveData fills kindAdapter. A tap puts the service kind into messageLiveData, and
 * its observer starts BookingServiceEntryPickerActivity with requestCode. onActivityResult passes
 * that screen's OK result on to this screen's caller and finishes.
 */
package hammer.system.onsport.screens.booking.bookingServicePicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.common.ItemAdapter
import app.observers.BaseToolbarActivity
import app.binding.ProgressListBinding
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson
import hammer.system.onsport.screens.booking.bookingServiceEntryPicker.BookingServiceEntryPickerActivity
import android.widget.TextView
import app.model.Service2
import app.model.ServiceCategory
import app.adapters.GymBookingViewModel
import app.adapters.GymBookingViewModelFactory

class BookingServicePickerActivity : BaseToolbarActivity() {
    companion object {
        const val CODE = 0
    }


    /**
     * Assigned only inside onCreate when a "gymId" extra exists; the click callback and the
     * observers depend on it.
     */
    lateinit var viewModel: GymBookingViewModel

    lateinit var binding: ProgressListBinding

    /**
     * Tags the entry-picker launch so onActivityResult can recognise its result.
     */
    @JvmField
    val requestCode = 1214

    val kindAdapter: ItemAdapter = ItemAdapter(ArrayList<Service2>(), R.layout.item_booking_service_kind, object : ItemAdapter.ItemCallbacks {

        // Draws the rows as grouped cards: consecutive items whose serviceType names match form
        // one group, and only a group's first row shows the type header. Each row's background
        // depends on its neighbours. A lone row gets all corners rounded, the first row of several
        // gets the top corners, middle rows get a flat colour and the last row gets the bottom
        // corners. Example with types A, A, A, B: row 0 has rounded top corners and the header,
        // row 1 is flat, row 2 has rounded bottom corners, and row 3 is fully rounded with its own
        // header.
        override fun onBind(
            view: View,
            item: Any,
            position: Int,
            adapter: ItemAdapter
        ) {
            val serviceItem = item as Service2

            val itemType = serviceItem.serviceType

            itemType?.let {
                view.tvServiceType.text = getString(it.titleRes)
            }

            view.tvTitle.text = serviceItem.serviceKind

            if (position > 0) {
                val previoisItem = adapter.items[(position-1)] as Service2
                val previousItemType = previoisItem.serviceType?.name
                // Types are compared by name, so null-typed neighbours count as equal and join one
                // group.
                if (previousItemType == itemType?.name) {
                    // This is a continuation row: the header is hidden and the top separator is
                    // shown instead.
                    view.tvServiceType.visibility = View.GONE
                    view.separator_top.visibility = View.VISIBLE
                    if (position+1 < adapter.items.size) {
                        val nextItem = adapter.items[(position+1)] as Service2
                        val nextItemType = nextItem.serviceType?.name
                        if (nextItemType == itemType?.name) {
                            view.clCategory.setBackgroundResource(R.color.backgroundMainOn)
                        } else {
                            view.clCategory.background = AppCompatResources.getDrawable(this@BookingServicePickerActivity, R.drawable.background_rounded16_bottom)
                        }
                    } else {
                        view.clCategory.background = AppCompatResources.getDrawable(this@BookingServicePickerActivity, R.drawable.background_rounded16_bottom)
                    }
                    // Returns early so the header settings at the end of the method do not undo
                    // the continuation layout.
                    return
                }
            }

            // Reached only for the first row of a group, which includes position 0.
            if (position+1 < adapter.items.size) {
                val nextItem = adapter.items[(position+1)] as Service2
                val nextItemType = nextItem.serviceType?.name
                if (nextItemType == itemType?.name) {
                    view.clCategory.background = AppCompatResources.getDrawable(this@BookingServicePickerActivity, R.drawable.background_rounded16_top)
                } else {
                    view.clCategory.background = AppCompatResources.getDrawable(this@BookingServicePickerActivity, R.drawable.background_rounded16)
                }
            } else {
                view.clCategory.background = AppCompatResources.getDrawable(this@BookingServicePickerActivity, R.drawable.background_rounded16)
            }
            // Set explicitly because a reused view may come from a continuation row.
            view.tvServiceType.visibility = View.VISIBLE
            view.separator_top.visibility = View.GONE
        }

        override fun onItemClick(
            view: View,
            item: Any,
            position: Int,
            adapter: ItemAdapter
        ) {

            val serviceItem = item as Service2
            // Only the kind is passed on; the observer in onCreate looks the service up again by
            // that kind.
            viewModel.messageLiveData.value = serviceItem.serviceKind

        }


    })


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_booking_service_picker
        )

        binding.lifecycleOwner = this

        setupToolbar(true)

        setTitle(R.string.booking_service_navigation_bar_title)

        intent?.apply {
            // Returns from onCreate itself, not just from the apply block, so without a gym id no
            // view model, adapter or observers are set up.
            val gymId = getStringExtra("gymId") ?: return
            val employeeId = intent?.getStringExtra("employeeId")
            val dateString = intent?.getStringExtra("dateString")
            val serviceEntryId = intent?.getStringExtra("serviceEntryId")
            // Null when the extra is absent or is not a ServiceCategory.
            val serviceDirection = intent?.getSerializableExtra("serviceDirection") as? ServiceCategory
            viewModel = ViewModelProvider(
                this@BookingServicePickerActivity,
                GymBookingViewModelFactory(application, gymId,employeeId,dateString,serviceEntryId,serviceDirection),
            )[GymBookingViewModel::class.java]

            binding.setViewModel(viewModel)
            bindViewModel(viewModel)

            val layoutManager = LinearLayoutManager(this@BookingServicePickerActivity)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = kindAdapter

            viewModel.servicesLiveData.observe(this@BookingServicePickerActivity) {gyms ->
                kindAdapter.setItems(gyms)
            }

            viewModel.messageLiveData.observe(this@BookingServicePickerActivity) {serviceKind ->
                // Open the entry picker for the service whose kind was tapped
                val service = kindAdapter.items.firstOrNull { item -> (item as Service2).serviceKind == serviceKind }
                Intent(this@BookingServicePickerActivity, BookingServiceEntryPickerActivity::class.java).also {
                    it.putExtra("entryList", gson.toJson(service))
                    // Passes the preselected entry on so the entry picker can mark it.
                    it.putExtra("serviceEntryId",serviceEntryId)
                    startActivityForResult(it, requestCode)
                }
            }

        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result from the entry picker is relayed; any other result leaves this
        // screen open for another choice.
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            val intent = Intent().apply {
                // The JSON string is forwarded unchanged under the same key, so callers of this
                // screen read it exactly as it came from the entry picker.
                putExtra("selectedServiceEntry", data?.getStringExtra("selectedServiceEntry"))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

}

// The row's views, looked up in item_booking_service_kind.
private val View.tvServiceType: TextView get() = findViewById(R.id.tvServiceType)
/**
 * Each access runs findViewById again; nothing is cached.
 */
private val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
/**
 * The property name differs from the view id it looks up.
 */
private val View.separator_top: View get() = findViewById(R.id.separator)
private val View.clCategory: View get() = findViewById(R.id.clCategory)
