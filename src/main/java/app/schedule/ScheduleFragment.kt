/*
 * Shows a gym class schedule: a horizontal, snapping strip of weeks on top and a vertical list of
 * classes for the chosen day below, both fed by a GymScheduleViewModel built in onCreateView from
 * the fragment arguments. Each class row gets its start and end times, free-place text and sign-up
 * button state from its Schedule, and taps and LiveData changes are sent back into the view model.
 * The gyms to show come from an argument first, then a stored selection file, then a stored main
 * gym, and picking gyms in another screen rewrites that file. Results from other screens, a local
 * "refreshData" broadcast, resuming and hiding each trigger reloads or filter resets on the same
 * view model, so onCreateView must have run before any of them.
 */
package app.schedule

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper

import com.google.android.material.button.MaterialButton
import com.google.gson.reflect.TypeToken
import com.nfg.fizkult.R

import app.observers.BaseFragment
import app.observers.ClearableView
import app.bookingservice.BookingServiceEntryPickerViewModelFactory
import calendar.WeekAdapter
import app.ui.common.GymScreen
import app.ui.common.ItemAdapter
import app.ui.common.ScrollNotifyMode
import app.binding.ToolbarBinding
import util.PriceFormatter
import app.membership7.FilterBottomSheet
import app.model.Gym
import app.model.Schedule
import app.model.ScheduleFilter
import app.model.GymId
import app.model.Tag
import app.model.ViewType
import app.roomrent.RoomRentCallbacks
import app.servicelist.ui.ActionClickListener

import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.TagView
import hammer.system.onsport.screens.schedule.scheduleFilter.ScheduleFilterActivity

import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.Calendar

/**
 * Implements ClearableView so that clearViews, called from onDestroyView, empties the per-view
 * cache.
 */
class ScheduleFragment : BaseFragment(), ClearableView {

    companion object {
        const val ZERO_CODE = 0
    }

    /**
     * Request codes for startActivityForResult, matched in onActivityResult; the values differ so
     * one result handler can tell the screens apart.
     */
    @JvmField val requestSelectGyms = 100
    @JvmField val requestReload = 200
    @JvmField val requestRefresh = 300
    @JvmField val requestClearFilter = 400


    /**
     * Assigned in onCreateView; the row and tag callbacks, the refresh receiver and every
     * lifecycle hook below read it, so none of them may run before the view is created.
     */
    lateinit var viewModel: GymScheduleViewModel

    /**
     * Inflated in onCreateView; onActivityResult also takes its root's context to write the gym
     * file.
     */
    lateinit var binding: ToolbarBinding

    /**
     * Only emptied, by clearViews, when the view is destroyed.
     */
    private val cache: MutableMap<Any, Any> = mutableMapOf()


    /**
     * Adapter for the horizontal week list; it starts empty and reports the picked date to
     * ScheduleSelectionListener.
     */
    lateinit var adapter: WeekAdapter

    lateinit var resultHolder: FilterBottomSheet

    /**
     * Adapter for the vertical class list, built once in init so it outlives any single view and
     * is attached to primaryList again in each onCreateView.
     */
    @JvmField val weekAdapter: ItemAdapter

    init {
        subtitle = "ScheduleFragment"
        val scheduleList: ArrayList<Schedule> = arrayListOf()
        weekAdapter = ItemAdapter(
            scheduleList,
            R.layout.item_schedule,
           object : ItemAdapter.ItemCallbacks {
                // Runs for every bound row, recycled ones included, so each view whose text or
                // visibility depends on the case is set in every branch; otherwise a row reused
                // from another class would keep that class's state.
                override fun onBind(view: View, item: Any, position: Int, adapter: ItemAdapter) {
                    item as Schedule
                    val tvStartTime = view.findViewById<TextView>(R.id.tvStartTime)
                    tvStartTime.text = item.date.format2("HH:mm")
                    val tvEndTime = view.findViewById<TextView>(R.id.tvEndTime)
                    // End time is the start plus the duration in minutes, e.g. 18:30 with a 55
                    // minute class shows 19:25.
                    val endDate = item.date.plusMinutes(item.duration)
                    tvEndTime.text = endDate.format2("HH:mm")
                    val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                    tvTitle.text = item.service.name
                    val tvAddressAndRoom = view.findViewById<TextView>(R.id.tvAddressAndRoom)
                    // A class without a room fills the room slot with an empty string rather than
                    // null.
                    val bindingText = requireContext().getString(
                        R.string.schedule_gym_and_room_info,
                        item.gym.name,
                        item.room?.name ?: ""
                    )
                    tvAddressAndRoom.text = bindingText
                    if (item.employee.fullName.isEmpty()) {
                        view.findViewById<TextView>(R.id.tvTrainer).apply {
                            visibility = View.INVISIBLE
                        }
                    } else {
                        view.findViewById<TextView>(R.id.tvTrainer).apply {
                            visibility = View.VISIBLE
                        }.text = item.employee.fullName
                    }
                    // Made visible first because the -1 case below hides it, and the view may come
                    // back recycled from such a row.
                    view.findViewById<TextView>(R.id.tvPlaces).apply {
                        visibility = View.VISIBLE
                    }
                    // -1 hides the count, 0 shows the no-places text, and any other number picks a
                    // plural form, e.g. 3 selects the form for 3 and passes 3 as its argument.
                    when(item.availablePlaces) {
                        -1 -> {
                            view.findViewById<TextView>(R.id.tvPlaces).apply {
                                visibility = View.INVISIBLE
                            }
                        }
                        0 -> {
                            val bindingText = getString(
                                R.string.schedule_no_places_title
                            )
                            view.findViewById<TextView>(R.id.tvPlaces).text = bindingText
                        }
                        else -> {
                            val bindingText = resources.getQuantityString(
                                R.plurals.schedule_plural_places_left,
                                item.availablePlaces,
                                item.availablePlaces
                            )
                            view.findViewById<TextView>(R.id.tvPlaces).text = bindingText
                        }
                    }
                    // A new listener is attached on each bind so it carries this row's item and
                    // position, not those of the class the view showed before.
                    val btn = view.findViewById<MaterialButton>(R.id.btnSignUp)
                    btn.setOnClickListener(
                        ScheduleItemClickListener(
                            item, this@ScheduleFragment, this, view, position, adapter
                        )
                    )
                    view.findViewById<TextView>(R.id.tvMinValue).text = item.duration.toString()
                    view.findViewById<ImageView>(R.id.imgPaid).apply {
                        visibility = if (item.prePaid) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }

                    // Sign-up button text and color depend on the record state of the item
                    when {
                        // Can be recorded
                        !item.recorded && item.canRecord && item.availablePlaces >= -1 -> {
                            // The condition accepts availablePlaces >= -1, so a bookable class
                            // with 0 places, e.g. canRecord true and availablePlaces 0, still gets
                            // the accent record button.
                            view.findViewById<MaterialButton>(R.id.btnSignUp).apply {
                                text = getString(R.string.schedule_record_title)
                            }
                            view.findViewById<MaterialButton>(R.id.btnSignUp).backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                        }
                        // Already recorded
                        item.recorded -> {
                            view.findViewById<MaterialButton>(R.id.btnSignUp).apply {
                                text = getString(R.string.schedule_you_recorded_title)
                            }
                            view.findViewById<MaterialButton>(R.id.btnSignUp).backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray))
                        }
                        // Couldn't be recorded for some reason
                        (!item.recorded && !item.canRecord) -> {
                            // Builds the current time field by field down to the millisecond; a
                            // class whose start is already past gets the closed text, a future one
                            // the generic not-available text, both on gray.
                            val now = Calendar.getInstance()
                            val timeNow = Calendar.getInstance()
                            timeNow.set(
                                now.get(Calendar.YEAR),
                                now.get(Calendar.MONTH),
                                now.get(Calendar.DAY_OF_MONTH),
                                now.get(Calendar.HOUR_OF_DAY),
                                now.get(Calendar.MINUTE),
                                now.get(Calendar.SECOND)
                            )
                            timeNow.set(Calendar.MILLISECOND, now.get(Calendar.MILLISECOND))
                            if (item.date.millis < timeNow.timeInMillis) {
                                view.findViewById<MaterialButton>(R.id.btnSignUp).apply {
                                    text = getString(R.string.schedule_record_is_closed_title)
                                }
                                view.findViewById<MaterialButton>(R.id.btnSignUp).backgroundTintList =
                                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray))
                            } else {
                                view.findViewById<MaterialButton>(R.id.btnSignUp).apply {
                                    text = getString(R.string.schedule_no_record_title)
                                }
                                view.findViewById<MaterialButton>(R.id.btnSignUp).backgroundTintList =
                                    ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray))
                            }
                        }
                        // No Places to record
                        (!item.recorded && item.availablePlaces == 0) -> {
                            view.findViewById<MaterialButton>(R.id.btnSignUp).apply {
                                text = getString(R.string.schedule_no_places_title)
                            }
                            view.findViewById<MaterialButton>(R.id.btnSignUp).backgroundTintList =
                                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray))
                        }
                    }

                }

                // Tapping the row body, not its button, publishes the class as selectedSchedule,
                // which onCreateView observes.
                override fun onItemClick(view: View, item: Any, position: Int, adapter: ItemAdapter) {
                    item as Schedule
                    viewModel.selectedSchedule.setValue(item)
                }

            }

        )


        // Tag chips flip their own Tag in place and then hand the whole adapter list to the view
        // model, so setSelectedTags receives every tag with its current flag, not just the tapped
        // one.
        val tagItemCallback = object : ItemAdapter.ItemCallbacks {

            override fun onBind(view: View, item: Any, position: Int, adapter: ItemAdapter) {
                item as Tag
                (view as TagView).run {
                    bindLabelAndListener(item.tag, null)
                    isSelected = item.isEnabled
                }
            }

            override fun onItemClick(view: View, item: Any, position: Int, adapter: ItemAdapter) {
                item as Tag
                item.isEnabled = !item.isEnabled
                (view as TagView).apply {
                    isSelected = item.isEnabled
                }
                @Suppress("UNCHECKED_CAST")
                viewModel.setSelectedTags(adapter.items as ArrayList<Tag>)
            }

        }

        val tagList: ArrayList<Tag> = arrayListOf()
        ItemAdapter(
            tagList,
            R.layout.item_tag,
            tagItemCallback
        )

    }

    /**
     * Results are acted on only when the other screen returns RESULT_OK; a cancelled screen
     * changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((resultCode == Activity.RESULT_OK)) {
            if (requestCode == requestSelectGyms) {
                val gymsData = data?.getStringExtra("selected_gyms_data")
                // A missing extra is ignored, and the JSON must pass PriceFormatter.isValid before
                // Gson parses it.
                if (gymsData != null && PriceFormatter.isValid(gymsData)) {
                    // GymListTypeToken keeps the generic element type so Gson builds Gym objects,
                    // which are then reduced to GymId summaries.
                    val gyms = gson.fromJson<ArrayList<Gym>>(
                        gymsData, GymListTypeToken().type
                    ).map { gym -> gym.toSummary() }.toCollection(ArrayList<GymId>())
                    viewModel.setGyms(gyms)
                    // persist the selected gyms for the next launch
                    val context = binding.root.context
                    val json = PriceFormatter.toJson(gyms)
                    // MODE_PRIVATE replaces the file each time, and onCreateView reads it back
                    // when no single gym is passed; if writing throws, the catch swallows it and
                    // the selection still applies to the current view model.
                    try {
                        OutputStreamWriter(
                            context.openFileOutput(GymScreen.ScheduleGyms.value, Context.MODE_PRIVATE)
                        ).use { writer ->
                            writer.write(json)
                        }
                    } catch (e: IOException) {
                    }
                }
            }
            if (requestCode == requestReload) {
                viewModel.reloadFilter()
            }
            if (requestCode == requestRefresh) {
                viewModel.loadSchedules()
            }
            if (requestCode == requestClearFilter) {
                // Setting true and then null lets observers that are active now react once, while
                // the value left behind is null, so an observer attached later does not see a
                // stale true.
                viewModel.boolState.setValue(true)
                viewModel.boolState.setValue(null)
            }
        }
    }

    /**
     **************************************************************
     * Handle view model interactions
     **************************************************************
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // get layout binding for list control
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule, container, false)
        // Needed so that onCreateOptionsMenu is called and the filter item is added.
        setHasOptionsMenu(true)

        // create access to view model
        val serviceDescriptionId = arguments?.getString("serviceDescriptionId")
        val employeeId = arguments ?.getString("employeeId")
        val app = requireActivity().application
        // Both ids are null when the fragment is opened without them; they go to the factory that
        // builds the view model.
        val factory = BookingServiceEntryPickerViewModelFactory(app, serviceDescriptionId, employeeId)
        // Scoped to this fragment, so the same view model survives view recreation and
        // configuration changes while the fragment lives.
        viewModel = ViewModelProvider(this, factory).get(GymScheduleViewModel::class.java)

        // bind view model to layout;
        binding.lifecycleOwner = this
        // With lifecycleOwner set above, LiveData read by the layout updates the views on its own.
        binding.setViewModel(viewModel)

        // observe view model for data changes
        observeViewModel(viewModel)

        adapter = WeekAdapter(arrayListOf(), ScheduleSelectionListener(this@ScheduleFragment))

        // The week strip scrolls sideways one page at a time: PagerSnapHelper snaps to a single
        // week, and DaySelectListener is told only once scrolling settles, not on every scroll
        // frame.
        binding.secondaryList.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false))
        binding.secondaryList.setHasFixedSize(true)
        // Keeping five off-screen item views cached spares neighbouring weeks from being rebound
        // while swiping.
        binding.secondaryList.setItemViewCacheSize(5)
        PriceFormatter.attachSnapHelper(binding.secondaryList,
            PagerSnapHelper(),
            DaySelectListener(this@ScheduleFragment),
            ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE
        )

        // Each LiveData gets an observer tied to this fragment with its own number; they use
        // viewLifecycleOwner, so they stop with the view and are not duplicated when it is
        // recreated.
        viewModel.weeks.observe(viewLifecycleOwner, ScheduleObserver(this@ScheduleFragment, 4))
        viewModel.selectedDate.observe(viewLifecycleOwner, ScheduleDetailsObserver(this@ScheduleFragment, 3))

        binding.primaryList.setLayoutManager(LinearLayoutManager(requireContext()))
        // The class list reuses weekAdapter from init, keeping its items across view recreation.
        binding.primaryList.setAdapter(weekAdapter)

        viewModel.showDetails.observe(viewLifecycleOwner, ScheduleObserver(this@ScheduleFragment, 0))
        viewModel.selectedSchedule.observe(viewLifecycleOwner, ScheduleDetailsObserver(this@ScheduleFragment, 0))

        viewModel.orderRequest.observe(viewLifecycleOwner, ScheduleObserver(this@ScheduleFragment, 1))
        viewModel.lastSchedule.observe(viewLifecycleOwner, ScheduleDetailsObserver(this@ScheduleFragment, 1))

        viewModel.refreshing.observe(viewLifecycleOwner, ScheduleObserver(this@ScheduleFragment, 2))
        viewModel.visibleSchedules.observe(viewLifecycleOwner, ScheduleDetailsObserver(this@ScheduleFragment, 2))

        viewModel.availableTags.observe(viewLifecycleOwner, ScheduleObserver(this@ScheduleFragment, 3))

        // floating action button click handling
        val fabListener = ActionClickListener(6, this)
        binding.fab.setOnClickListener(fabListener)

        // add observer for local broadcast message
        context?.let {
            // Any local broadcast with action refreshData reloads the schedules through
            // refreshReceiver; it is registered for each view and removed in onDestroyView.
            LocalBroadcastManager.getInstance(it).registerReceiver(refreshReceiver, IntentFilter("refreshData"))
        }

        // pick data to display
        arguments?.let {
            // When arguments are null this whole block is skipped, so no gyms reach the view model
            // and showDetails is not set. A value that is not a ViewType is dropped by the safe
            // cast, leaving viewMode unchanged.
            val listViewType = it.getSerializable("listViewType") as? ViewType
            listViewType?.let { theValue ->
                viewModel.viewMode.setValue(theValue)
            }
            // only one gym was sent
            // check if we have only one gym to deal with
            if (it.containsKey("gymJsonData") ) {
                // A single gym passed as JSON wins over any stored selection and turns
                // detailsAvailable off.
                val gym: GymId = gson.fromJson(
                    it.getString("gymJsonData"), GymId::class.java
                )
                viewModel.detailsAvailable.setValue(false)
                viewModel.setGyms(arrayListOf(gym))
            } else {
                // check if we have a stored list of gyms
                val context = requireContext()
                // Gym choice falls back in order: the saved ScheduleGyms list, then the saved
                // MainGym, and if neither yields a gym the view model is told to showDetails
                // instead.
                var gymsJson: String
                try {
                    // A missing file throws FileNotFoundException, an IOException, which the catch
                    // turns into an empty string; lines are joined without separators, which keeps
                    // the JSON intact.
                    val stream: FileInputStream? = context.openFileInput(GymScreen.ScheduleGyms.value)
                    if (stream != null) {
                        val reader = BufferedReader(InputStreamReader(stream))
                        val builder = StringBuilder()
                        while (true) {
                            val line = reader.readLine() ?: break
                            builder.append(line)
                        }
                        stream.close()
                        gymsJson = builder.toString()
                    } else {
                        gymsJson = ""
                    }
                } catch (e: IOException) {
                    gymsJson = ""
                }
                // Gson returns null for an empty string, so a missing or empty file gives a null
                // list, which isNullOrEmpty treats the same as an empty one.
                var gymFiltersList: ArrayList<GymId>? = gson.fromJson(
                    gymsJson, object : TypeToken<ArrayList<GymId>>() {}.type
                )
                if (gymFiltersList.isNullOrEmpty()) {
                    // fall back to the stored main gym
                    var mainGymJson = ""
                    try {
                        val stream: FileInputStream? = context.openFileInput(GymScreen.MainGym.value)
                        if (stream != null) {
                            val reader = BufferedReader(InputStreamReader(stream))
                            val builder = StringBuilder()
                            while (true) {
                                val line = reader.readLine() ?: break
                                builder.append(line)
                            }
                            stream.close()
                            mainGymJson = builder.toString()
                        }
                    } catch (e: IOException) {
                    }
                    // mainGymJson stays empty when the file cannot be read, and Gson turns that
                    // into null as well.
                    val mainGym: GymId? = gson.fromJson(mainGymJson, GymId::class.java)
                    gymFiltersList = if (mainGym != null) {
                        arrayListOf(mainGym)
                    } else {
                        null
                    }
                }
                if (gymFiltersList != null) {
                    viewModel.setGyms(gymFiltersList)
                }
                else {
                    // With no gym at all, showDetails is set true, e.g. on a first launch where
                    // neither file has been written.
                    viewModel.showDetails.setValue(true)
                }
            }
        }

        // Pull-to-refresh is handled by RoomRentCallbacks with this fragment.
        val refreshListener = RoomRentCallbacks(3, this)
        binding.refreshLayout.setOnRefreshListener(refreshListener)

        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Menu.FIRST is the only id added here; onOptionsItemSelected uses it to pick out the
        // filter item.
        menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.schedule_filter_navigation_bar_title)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    // The filter screen offers the trainers and services of the loaded classes, read from the
    // ScheduleList file; its result reloads the saved filter.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items get the default handling.
        if (item.itemId != Menu.FIRST) return super.onOptionsItemSelected(item)
        val context = requireContext()
        // Written before the activity starts, so the filter screen reads the schedules as they are
        // now; MODE_PRIVATE overwrites the previous copy.
        OutputStreamWriter(context.openFileOutput(GymScreen.ScheduleList.value, Context.MODE_PRIVATE)).use {
            it.write(PriceFormatter.toJson(viewModel.schedules))
        }
        // requestReload makes a RESULT_OK return call reloadFilter.
        startActivityForResult(Intent(context, ScheduleFilterActivity::class.java), requestReload)
        return true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Hiding saves an empty ScheduleFilter and reloads it, so the classes are no longer
        // filtered when the fragment is shown again; showing it does nothing here.
        if (hidden) {
            ScheduleFilter(null).save(viewModel.getApplication<Application>())
            viewModel.reloadFilter()
        }

    }

    override fun onDestroy() {
        // The receiver may already have been removed in onDestroyView; LocalBroadcastManager
        // ignores receivers it does not hold.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

    /**
     * Initialized with the fragment instance, before onCreateView registers it; only the intent's
     * presence matters, not its content.
     */
    private val refreshReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.let {
                viewModel.loadSchedules()
            }
        }

    }

    override fun onDestroyView() {
        context?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(refreshReceiver)
        }
        super.onDestroyView()
        clearViews()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so availability is checked again without a full
        // schedule reload.
        viewModel.refreshAvailability()
    }

    /**
     * Called from onDestroyView after the superclass call.
     */
    override fun clearViews() {
        cache.clear()
    }

    /**
     * An anonymous TypeToken subclass keeps ArrayList<Gym> at runtime, which plain generics lose
     * to erasure, so Gson can build Gym elements.
     */
    class GymListTypeToken :
        TypeToken<ArrayList<Gym>>()
}
