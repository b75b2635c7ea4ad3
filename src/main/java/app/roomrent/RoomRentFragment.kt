/*
 * Shows a snapping strip of weeks above a vertical list of rooms, both fed by RoomRentViewModel.
 * onCreateView inflates the data-binding layout, gets the fragment-scoped view model and binds it.
 * onViewCreated then builds both lists, subscribes observer objects to the view model's LiveData,
 * and registers the swipe-refresh listener and three activity-result launchers. Observer and
 * callback objects receive the fragment itself, some with an integer index, so one class serves
 * several streams. onViewCreated reads viewModel, so it depends on onCreateView having run first.
 */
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

    lateinit var gymPickerLauncher: ActivityResultLauncher<Intent>
    lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    lateinit var signInLauncher: ActivityResultLauncher<Intent>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without this the framework never calls onCreateOptionsMenu, so the title below would not
        // be set.
        setHasOptionsMenu(true)
        val root = DataBindingUtil.inflate<ActionCardBinding>(inflater, R.layout.fragment_room_rent, container, false).also {
            binding = it
            it.lifecycleOwner = this
            // Scoped to this fragment, so the same view model, and the room loading its init
            // starts, survives configuration changes instead of being rebuilt.
            val vm = ViewModelProvider(this, ViewModelFactory(requireNotNull(activity).application, 21))[RoomRentViewModel::class.java]
            viewModel = vm
            it.setViewModel(vm)
            observeViewModel(vm)
        }.root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts empty. RoomListObserver(0) replaces the items and attaches the adapter once the
        // weeks arrive.
        weekAdapter = WeekAdapter(arrayListOf(), SelectedDateListener(this))
        binding.rvWeekView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvWeekView.setHasFixedSize(true)
        // Keeps five off-screen week views built, so paging back and forth between nearby weeks
        // reuses them instead of rebinding.
        binding.rvWeekView.setItemViewCacheSize(5)
        PriceFormatter.attachSnapHelper(binding.rvWeekView,
            PagerSnapHelper(),
            WeekdayClickListener(this),
            ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE
        )
        // Room Adapter

        context?.let { ctx ->
            binding.rvRooms.layoutManager = LinearLayoutManager(ctx)
            // Only assigned when the fragment has a context; roomAdapter is lateinit, so reading
            // it before this line would throw.
            roomAdapter = RoomAdapter(ctx, arrayListOf(), RoomSelectionHandler(this))
            binding.rvRooms.adapter = roomAdapter
        }

        // Observing with viewLifecycleOwner drops these subscriptions when the view is destroyed,
        // so a rebuilt view subscribes afresh without stacking duplicates. LiveData also replays
        // each current value on subscribe, such as the empty filteredRooms list the view model's
        // init posts.
        viewModel.noClubEvent.observe(viewLifecycleOwner, RoomRentObserver(this, 0))
        viewModel.weeks.observe(viewLifecycleOwner, RoomListObserver(this, 0))
        viewModel.selectedDate.observe(viewLifecycleOwner, RoomRentObserver(this, 1))
        viewModel.filteredRooms.observe(viewLifecycleOwner, RoomListObserver(this, 1))
        viewModel.orderRequest.observe(viewLifecycleOwner, RoomRentObserver(this, 2))
        viewModel.bookingDone.observe(viewLifecycleOwner, RoomListObserver(this, 2))
        viewModel.refreshDone.observe(viewLifecycleOwner, RoomRentObserver(this, 3))

        binding.swipeRefresh.setOnRefreshListener(RoomRentFragmentCallbacks(this))

        // Launchers are registered here, before the fragment is started, as the Activity Result
        // API requires.
        gymPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RoomRentFragmentCallbacks(this))
        paymentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RoomRentCallbacks(0, this))
        // After sign-in the profile is read again, so the booking can go on.
        signInLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.refreshAvailability() }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        activity?.setTitle(R.string.squash_rent_navigation_bar_title)
        super.onCreateOptionsMenu(menu, inflater)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
