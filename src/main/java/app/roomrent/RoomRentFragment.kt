package app.roomrent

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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.balance.ViewModelFactory
import app.binding.ActionCardBinding
import calendar.Week
import calendar.WeekAdapter
import com.nfg.fizkult.R
import app.ui.common.DateTime
import app.ui.common.ScrollNotifyMode
import util.PriceFormatter
import hammer.system.onsport.models.CustomerOrderRequestObject
import app.model.RoomRent
import app.observers.BaseFragment

class RoomRentFragment : BaseFragment() {

    lateinit var binding: ActionCardBinding
    lateinit var weekAdapter: WeekAdapter
    lateinit var roomAdapter: RoomAdapter
    lateinit var viewModel: RoomRentViewModel

    lateinit var launcher: ActivityResultLauncher<Intent>
    lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    lateinit var settingsLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        val root = DataBindingUtil.inflate<ActionCardBinding>(inflater, R.layout.fragment_room_rent, container, false).also {
            binding = it
            it.lifecycleOwner = this
            // Scoped to this fragment, so the ViewModel survives view recreation. requireNotNull
            // throws if the fragment is not attached to an activity.
            val vm = ViewModelProvider(this, ViewModelFactory(requireNotNull(activity).application))[RoomRentViewModel::class.java]
            viewModel = vm
            it.viewModel = vm
            observeViewModel(vm)
        }.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty. applyWeeksList replaces the items and attaches the adapter once the weeks
        // arrive.
        weekAdapter = WeekAdapter(arrayListOf(), WeekdayClickListener(this))
        binding.rvWeekView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvWeekView.setHasFixedSize(true)
        binding.rvWeekView.setItemViewCacheSize(5)
        PriceFormatter.attachSnapHelper(binding.rvWeekView,
            PagerSnapHelper(),
            WeekSelectionListener(this),
            ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE
        )
        // Room Adapter

        context?.let { ctx ->
            binding.rvRooms.layoutManager = LinearLayoutManager(ctx)
            // roomAdapter is assigned only here, and only when a context exists. It must be set
            // before the observers below run, because selectedDate already holds a value from the
            // ViewModel's init.
            roomAdapter = RoomAdapter(ctx, arrayListOf(), RoomSelectionHandler(this))
            binding.rvRooms.adapter = roomAdapter
        }

        // Bound to viewLifecycleOwner, so these observers are dropped when the view is destroyed
        // and added again with the next view.
        viewModel.noClubEvent.observe(viewLifecycleOwner, Observer(this::onRoomRentGymLoaded))
        viewModel.weeks.observe(viewLifecycleOwner, Observer(this::applyWeeksList))
        viewModel.selectedDate.observe(viewLifecycleOwner, Observer(this::applySelectedDate))
        viewModel.filteredRooms.observe(viewLifecycleOwner, Observer(this::applyAvailableRooms))
        viewModel.orderRequest.observe(viewLifecycleOwner, Observer(this::onCreateOrderRequest))
        viewModel.bookingDone.observe(viewLifecycleOwner, Observer(this::onBookingDoneHandler))
        viewModel.refreshDone.observe(viewLifecycleOwner, Observer(this::onRefreshDoneHandler))

        binding.refreshLayout.setOnRefreshListener(RoomRentFragmentCallbacks(this))

        // Launchers have to be registered before the fragment is started; onViewCreated runs early
        // enough.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RoomRentFragmentCallbacks(this))
        paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RoomRentCallbacks(this))
        // The result from settings is ignored.
        settingsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.setTitle(R.string.squash_rent_navigation_bar_title)
        super.onCreateOptionsMenu(menu, inflater)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}

fun RoomRentFragment.onRoomRentGymLoaded(noClubFound: Boolean?) {
    when (noClubFound) {
        // A false or null value only clears the pending events.
        true -> goToMain()
    }
    viewModel.resetEvents()
}


fun RoomRentFragment.applyAvailableRooms(rooms: ArrayList<RoomRent>?) {
    rooms?.let {
        // Hands the adapter its own copy, so later changes to the ViewModel's list don't reach it.
        roomAdapter.setRooms(ArrayList(it))
    }
}


fun RoomRentFragment.applyWeeksList(list: ArrayList<Week>?) {
    list?.let {
        weekAdapter.items = it
        binding.rvWeekView.adapter = weekAdapter
        hideLoadingProgress()
    }
}

/**
 * Also called directly from WeekdayClickListener. The progress shown here is hidden by
 * applyWeeksList or onRefreshDoneHandler.
 */
fun RoomRentFragment.applySelectedDate(date: DateTime?) {
    date?.let {
        roomAdapter.setSelectedDate(date)
        viewModel.filterRoomsByDay()
        showLoadingProgress()
    }
}

fun RoomRentFragment.onCreateOrderRequest(request: CustomerOrderRequestObject?) {
    request?.let {
        context?.let { ctx ->
            viewModel.resetEvents()
            // Events are cleared before launching, so a value redelivered to a new observer does
            // not open the order screen twice.
            launcher.launch(RoomRentOrderActivity.getIntent(it, ctx))
        }
    }
}

fun RoomRentFragment.onBookingDoneHandler(notify: Boolean?) {
    notify?.let {
        if (it) {
            viewModel.resetEvents()
        }
    }
}

/**
 * The refresh indicator stops on any value. A non-null value, even false, also shows the error.
 */
fun RoomRentFragment.onRefreshDoneHandler(notify: Boolean?) {
    binding.refreshLayout.isRefreshing = false
    hideLoadingProgress()
    if (notify != null) {
        showUiError(viewModel)
    }
}

class WeekdayClickListener(private val fragment: RoomRentFragment) : OnWeekdayClickListener {
    override fun onClick(model: Week?) {
        model?.let {
            fragment.applySelectedDate(it.dateTime)
        }
    }
}
