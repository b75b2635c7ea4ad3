/*
 * Shows the details of one user activity. It inflates the layout with data binding, gets
 * ActivityDetailsViewModel through a factory, loads the event described by the userActivity
 * argument, and wires buttons that write into the view model. Results come back as LiveData, each
 * observed by a paired ActivityDetailsObserver and DetailsObserver that use this fragment's public
 * viewModel, binding and paymentLauncher. Payment starts through a launcher registered here, and a
 * successful result reloads the event info.
 */
package app.activitydetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.balance.history.ViewModelFactory
import app.binding.ChipCardBinding
import app.model.EventRequest
import app.observers.BaseFragment
import app.observers.ClearableView
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson

class UserActivityDetailsFragment : BaseFragment(), ClearableView {
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * These fields are public so the observers can reach them. viewModel and binding are set in
     * onCreateView and paymentLauncher in onViewCreated; reading them earlier throws.
     */
    lateinit var viewModel: ActivityDetailsViewModel
    lateinit var binding: ChipCardBinding
    lateinit var paymentLauncher: ActivityResultLauncher<Intent>

    private val entries = LinkedHashMap<Any, Any?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this, onCreateOptionsMenu is not called, and that is where the title is set.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_user_activity_details_new,
            container, false
        )
        // requireNotNull throws IllegalArgumentException if the fragment is not attached to an
        // activity.
        val factory = ViewModelFactory(requireNotNull(activity).application, 25)
        // The view model is scoped to this fragment, so it survives view recreation and
        // configuration changes while the fragment lives.
        viewModel = ViewModelProvider(this, factory).get(ActivityDetailsViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        // The loading dialog follows isLoading.
        viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonMinus.setOnClickListener {
            viewModel.onPaymentClick()
        }
        // The cancel button asks first (DetailsObserver 3), then sends cancelPersonalRegistration.
        binding.buttonPlus.setOnClickListener { viewModel.isRefreshing.value = true }
        // Book again: the booked service's entry goes to selectedEntry (DetailsObserver 4 opens BookingPersonal).
        binding.root.findViewById<View>(R.id.btnBookAgain).setOnClickListener {
            // The chain yields null if the event, its list, the first service or its entries are
            // missing. DetailsObserver ignores null, so the tap then does nothing.
            viewModel.selectedEntry.value = viewModel.eventInfo.value?.serviceList?.firstOrNull()?.service?.entryList?.firstOrNull()
        }
        val eventRequestValue = arguments?.getString("userActivity")
        // Without the argument nothing is loaded, and the screen keeps the view model's initial
        // state.
        if (eventRequestValue != null) {
            viewModel.eventRequest = gson.fromJson(eventRequestValue, EventRequest::class.java)
            viewModel.loadEventInfo()
        }
        // Each source gets its own observer instance, and the number selects the branch;
        // DetailsObserver 4 falls into its catch-all branch for selectedEntry. LiveData delivers
        // only while the view lifecycle is at least STARTED, so no callback runs before
        // paymentLauncher is assigned below.
        viewModel.eventInfo.observe(viewLifecycleOwner, ActivityDetailsObserver(this, 0))
        viewModel.paidAmount.observe(viewLifecycleOwner, DetailsObserver(this, 0))
        viewModel.isClosing.observe(viewLifecycleOwner, ActivityDetailsObserver(this, 1))
        viewModel.orderRequest.observe(viewLifecycleOwner, DetailsObserver(this, 1))
        viewModel.serviceItem.observe(viewLifecycleOwner, ActivityDetailsObserver(this, 2))
        viewModel.isConfirmed.observe(viewLifecycleOwner, DetailsObserver(this, 2))
        viewModel.screenType.observe(viewLifecycleOwner, ActivityDetailsObserver(this, 3))
        viewModel.isRefreshing.observe(viewLifecycleOwner, DetailsObserver(this, 3))
        viewModel.broadcastList.observe(viewLifecycleOwner, ActivityDetailsObserver(this, 4))
        viewModel.selectedEntry.observe(viewLifecycleOwner, DetailsObserver(this, 4))
        // The Activity Result API needs registration before the fragment reaches STARTED, and
        // onViewCreated meets that. DetailsObserver 1 launches PaymentActivity through this
        // launcher.
        paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.loadEventInfo()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.user_activity_details_navigation_bar_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing runs after the superclass has torn down the view.
        clearViews()
    }

    override fun clearViews() {
        entries.clear()
    }
}
