/*
 * Drives a booking screen: it inflates the layout, binds a fragment-scoped BookingViewModel and
 * seeds it from navigation arguments or a stored gym, then wires LiveData flags to observers that
 * open pickers and later steps. Picker results come back through onActivityResult, where the
 * request code decides which JSON extra is parsed and handed to the view model, and a chosen gym
 * is also written to a private file for later visits. When a service or service entry arrives as
 * an argument, a ServiceListForBooking request is built from the selected gym and queued, so the
 * gym has to be resolved first. A local broadcast can change the service direction, and the reset
 * menu item clears date, employee and service but keeps the gym.
 */
package app.booking

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.binding.QuadActionCardBinding
import app.listitems.ClickHandler
import app.model.BookingServiceRequestObject
import app.model.Employee
import app.model.Gym
import app.model.Service2
import app.model.ServiceCategory
import app.model.ServiceEntry
import app.model.GymId
import app.observers.BaseFragment
import app.balance.ViewModelFactory
import app.callbacks2.Callback
import app.callbacks2.ParamCallback
import app.ui.common.DateTime
import app.ui.common.GymScreen
import util.PriceFormatter
import com.nfg.fizkult.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import java.io.IOException
import java.io.OutputStreamWriter

class BookingPersonalFragment : BaseFragment() {
    /**
     * Emptied by clearViews each time the view is destroyed.
     */
    private val cache = LinkedHashMap<Any, Any>()

    /**
     * Request codes compared in onActivityResult to tell which screen returned a result; each
     * branch tests plain equality, so the values have to stay distinct.
     */
    @JvmField val gymRequestCode = 1001
    @JvmField val employeeRequestCode = 2002
    @JvmField val serviceEntryRequestCode = 3003
    @JvmField val dateRequestCode = 4004
    @JvmField val resetRequestCode = 5005
    @JvmField val signInRequestCode = 6006

    /**
     * Assigned in onCreateView; onActivityResult, the menu handler and directionReceiver all read
     * it and assume the view has been created first.
     */
    lateinit var viewModel: BookingViewModel
    private lateinit var binding: QuadActionCardBinding

    /**
     * Each branch follows one pattern: read a JSON string extra, parse it with gson into a model
     * and pass it to the view model; a missing or rejected string leaves the current state
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e("BookingPersonalFragment", "On activity result")
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled or failed result is ignored, so earlier selections are kept.
        if (resultCode != Activity.RESULT_OK) {
            return
        }

        if (requestCode == gymRequestCode) {
            val stringGym = data?.getStringExtra("selected_gym")
            // Only a string that passes PriceFormatter.isValid is parsed; in every other case gym
            // stays null and the block below is skipped.
            val gym = if (stringGym == null) {
                null
            } else {
                if (PriceFormatter.isValid(stringGym)) {
                    gson.fromJson(stringGym, Gym::class.java)
                } else {
                    null
                }
            }

            gym?.also {
                // The summary goes into the view model first, so the screen updates even if saving
                // it to disk fails.
                val selectedGym = it.toSummary()
                viewModel.selectGym(selectedGym)
                // Without a context (fragment detached) the gym is selected but not saved.
                context?.also { context ->
                    // Remember the selected gym for the next booking
                    val screen = GymScreen.BookingGym
                    // The file is named by GymScreen.BookingGym.value, the same screen key later
                    // passed to Gym.GymStorage.loadGym in onCreateView; an IOException is
                    // swallowed and the in-memory selection still applies.
                    try {
                        OutputStreamWriter(
                            context.openFileOutput(
                                screen.value,
                                Context.MODE_PRIVATE
                            )
                        ).use { outputStream ->
                            outputStream.write(PriceFormatter.toJson(selectedGym))
                        }
                    } catch (e: IOException) {
                    }
                }
            }
        }

        if (requestCode == employeeRequestCode) {
            val stringGym = data?.getStringExtra("selectedEmployee")
            // Same parse-and-validate pattern as the gym branch, using the selectedEmployee extra.
            val employee = if (stringGym == null) {
                null
            } else {
                if (PriceFormatter.isValid(stringGym)) {
                    gson.fromJson(stringGym, Employee::class.java)
                } else {
                    null
                }
            }

            employee?.also {
                viewModel.buildEmployeeSummary(it)
            }
        }

        if (requestCode == serviceEntryRequestCode) {
            val stringSelectedService = data?.getStringExtra("selectedServiceEntry")
            // The service entry is validated the same way before selectService receives it.
            val service = if (stringSelectedService == null) {
                null
            } else {
                if (PriceFormatter.isValid(stringSelectedService)) {
                    gson.fromJson(stringSelectedService, ServiceEntry::class.java)
                } else {
                    null
                }
            }

            service?.also {
                viewModel.selectService(it)
            }
        }

        if (requestCode == dateRequestCode) {
            val stringDate = data?.getStringExtra("selectedEmployee")
            // Unlike the branches above, no isValid check runs here; Gson returns null for a null
            // string, so a missing extra sets the date to null.
            val datePicked = gson.fromJson(stringDate, DateTime::class.java)
            viewModel.date.value = datePicked
        }

        if (requestCode == resetRequestCode) {
            // Setting the flag triggers the BookingPickerObserver registered on openUserActivity
            // below.
            viewModel.openUserActivity.value = true // It is expected to open user activity
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Needed so onCreateOptionsMenu and onOptionsItemSelected are called for this fragment.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_booking_personal,
            container,
            false
        )

        // Lets the layout's data bindings observe LiveData from the view model.
        binding.lifecycleOwner = this
        // Scoped to this fragment, so the view model outlives configuration changes but not the
        // fragment itself.
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                requireNotNull(activity).application,
                3
            )
        ).get(BookingViewModel::class.java)

        binding.setViewModel(viewModel)
        observeViewModel(viewModel).also {
            // Tracks the loading state
            viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback)
        }
        val clickHandler = ClickHandler(
            6, this
        )
        binding.ivImage.setOnClickListener(clickHandler)

        val gymJson = arguments?.getString("gymSimpleData")
        // Gym priority: navigation argument, then the gym saved by onActivityResult, then the
        // picker; for example, with no argument and nothing saved, openGymPicker becomes true and
        // its observer opens the gym picker.
        val gymPassed = gson.fromJson(gymJson, GymId::class.java)
        (gymPassed)?.also {
            viewModel.selectGym(it)
        } ?: run {
            // Load persisted data
            val loadedGymSummary = Gym.GymStorage.loadGym(requireContext(), GymScreen.BookingGym)

            loadedGymSummary?.also {
                viewModel.selectGym(it)
            } ?: run {
                viewModel.openGymPicker.value = true
            }
        }

        val employeeJson = arguments?.getString("employeeData")
        val employeePassed = gson.fromJson(employeeJson, Employee::class.java)
        // Called even without an argument, so null is passed, the same value the reset menu item
        // uses.
        viewModel.buildEmployeeSummary(employeePassed)

        // Get service packaged through navigation
        val serviceJson = arguments?.getString("serviceData")
        val servicePassed = gson.fromJson(serviceJson, Service2::class.java)

        // This block reads viewModel.gym, so it has to run after the gym selection above.
        servicePassed?.also {
            // Show loading while the service list is requested
            viewModel.isLoading.set(true)

            // Without a selected gym or without entries no request is sent; for a service with
            // entry uids 5 and 8 the body holds the gym uid, null, null and the list [5, 8].
            val gym = viewModel.gym.value ?: return@also
            val entries = it.entries ?: return@also
            // Request body: gym id and the ids of the passed service entries
            BookingServiceRequestObject(
                gym.uid, null, null,
                ArrayList(entries.map { ent -> ent.uid })
            ).let { bookingPackage ->
                // Send request to fetch booking data for the service
                ApiRequest(
                    viewModel.getApplication<Application>(), RequestType.ServiceListForBooking,
                    BookingServiceListType().type,
                    bookingPackage,
                    Callback(
                        7,
                        viewModel,
                        servicePassed
                    ),
                    viewModel.refreshCallback
                ).run {
                    // The response is decoded with BookingServiceListType and handed to Callback
                    // together with the view model and the passed service.
                    App.requestQueue.add(this)
                }
            }
        }

        val serviceEntryJson = arguments?.getString("serviceEntryData")
        val serviceEntryPassed = gson.fromJson(serviceEntryJson, ServiceEntry::class.java)

        serviceEntryPassed?.also {
            // Show loading while the service list is requested
            viewModel.isLoading.set(true)

            val gym = viewModel.gym.value ?: return@also
            // Reads the employee set from arguments a few lines up, so that call has to come
            // first; without an employee the id is null.
            val employeeId = viewModel.employee.value?.uid

            // Request body: gym id, employee id and the id of the passed service entry
            BookingServiceRequestObject(
                gym.uid, employeeId, null,
                arrayListOf(it.uid)
            ).let { bookingPackage ->
                // Send request to fetch booking data for the service
                ApiRequest<Any?>(
                    viewModel.getApplication<Application>(), RequestType.ServiceListForBooking,
                    BookingServiceEntryListType().type,
                    bookingPackage,
                    ParamCallback(
                        3,
                        viewModel,
                        serviceEntryPassed
                    ),
                    viewModel.refreshCallback
                ).run {
                    // Decoded with BookingServiceEntryListType and delivered to ParamCallback
                    // along with the passed entry.
                    App.requestQueue.add(this)
                }
            }
        }

        // The safe cast turns a missing or differently typed argument into null, which then clears
        // serviceDirection.
        val serviceDirectionPassed =
            arguments?.getSerializable("serviceDirection") as? ServiceCategory

        viewModel.serviceDirection.value = serviceDirectionPassed
        // Every observer is bound to viewLifecycleOwner, so it is removed when the view is
        // destroyed and re-added on the next onCreateView.
        viewModel.openEmployeePicker.observe(
            viewLifecycleOwner,
            BookingStepObserver(this, 1)
        )
        viewModel.openDatePicker.observe(
            viewLifecycleOwner,
            BookingStepObserver(this, 2)
        )
        viewModel.openGymPicker.observe(
            viewLifecycleOwner,
            BookingPickerObserver(this, 0)
        )
        viewModel.openServicePicker.observe(
            viewLifecycleOwner,
            BookingPickerObserver(this, 1)
        )
        viewModel.openSignIn.observe(
            viewLifecycleOwner,
            BookingStepObserver(this, 0)
        )
        viewModel.openPriceInfo.observe(
            viewLifecycleOwner,
            BookingStepObserver(this, 3)
        )
        viewModel.serviceEntries.observe(
            viewLifecycleOwner,
            BookingPickerObserver(this, 3)
        )
        viewModel.paymentOrder.observe(
            viewLifecycleOwner,
            BookingStepObserver(this, 4)
        )
        viewModel.openUserActivity.observe(
            viewLifecycleOwner,
            BookingPickerObserver(this, 4)
        )
        viewModel.showEmptyGymDialog.observe(
            viewLifecycleOwner, BookingPickerObserver(this, 2)
        )

        // Paired with unregisterReceiver in onDestroy, which uses the same receiver instance.
        LocalBroadcastManager.getInstance(binding.root.context).registerReceiver(
            directionReceiver,
            IntentFilter("setServiceDirection")
        )

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Only the reset item is handled here; the gym is kept while date, employee and service
        // are cleared.
        if(item.itemId == R.id.action_reset) {
            viewModel.date.value = null
            viewModel.buildEmployeeSummary(null)
            viewModel.selectService(null)
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Supplies the menu that contains action_reset and sets the activity title for this
        // screen.
        inflater.inflate(R.menu.booking_menu, menu)
        activity?.setTitle(R.string.booking_personal_navigation_bar_title)
    }

    override fun onDestroy() {
        // Runs in onDestroy rather than onDestroyView, so the receiver stays registered across
        // view recreation.
        LocalBroadcastManager.getInstance(binding.root.context).unregisterReceiver(directionReceiver)
        super.onDestroy()
    }
    
    /**
     * Unlike the argument in onCreateView, a broadcast without a valid ServiceCategory leaves the
     * current direction as it is.
     */
    private val directionReceiver = object: BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.also {
                val direction = it.getSerializableExtra("serviceDirection")
                    as? ServiceCategory
                direction?.also {
                    viewModel.serviceDirection.value = it
                }
            }
        }
    }
    
    /**
     * Called from onDestroyView after the superclass has released the view.
     */
    override fun clearViews() {
        cache.clear()
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
    
    companion object {
        const val zero = 0
    }
}
