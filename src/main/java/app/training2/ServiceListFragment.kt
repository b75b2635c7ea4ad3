/*
 * Shows services in a RecyclerView backed by a fragment-scoped TrainingViewModel and turns row
 * taps into view model LiveData updates. onCreateView builds the binding and view model, then
 * connects the view model's LiveData to observers on the view lifecycle. It also applies fragment
 * arguments for a gym or tag and attaches a local search listener. A gym picked on another screen
 * returns through onActivityResult as JSON; it is stored and the catalog is reloaded. Two search
 * paths exist: the toolbar SearchView filters adapter rows locally, while the activity-level
 * listener set in onCreateOptionsMenu passes the query to the view model's applyFilters.
 */
package app.training2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListScreenBinding4
import app.model.Gym
import app.model.ServiceCategory
import app.model.Service2
import app.observers.BaseFragment
import app.observers.BaseToolbarActivity
import app.observers.ClearableView
import app.roomrent.RoomRentCallbacks
import app.membership4.ScreenClickListener
import app.membership7.PlaceholderObserver
import app.balance.ViewModelFactory
import util.PriceFormatter
import app.ui.common.GymScreen
import app.ui.common.ItemAdapter
import com.bumptech.glide.Glide
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson
import com.google.gson.reflect.TypeToken

class ServiceListFragment : BaseFragment(), ClearableView {
    companion object {
        const val NONE = 0
    }


    init {
        subtitle = "ServiceListFragment"
    }

    lateinit var viewModel: TrainingViewModel
    lateinit var binding: ListScreenBinding4
    /**
     * Emptied by clearViews, which runs from onDestroyView.
     */
    private val cache = mutableMapOf<Int, View>()

    /**
     * Compared against requestCode in onActivityResult, so the gym picker must be started with
     * this same code for its result to be handled.
     */
    @JvmField val REQUEST_CODE_GYMS = 100

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for this request is handled; every other result stops after the
        // super call.
        if (requestCode == REQUEST_CODE_GYMS && resultCode == Activity.RESULT_OK) {
            val selectedListJson = data?.getStringExtra("selected_gyms_data")
            // Parsing happens only when the extra exists and passes PriceFormatter.isValid;
            // otherwise the current gym is kept.
            if (selectedListJson != null && PriceFormatter.isValid(selectedListJson)) {
                val gyms: ArrayList<Gym> = gson.fromJson(
                    selectedListJson,
                    object : TypeToken<ArrayList<Gym>>() {}.type
                )

                // Only the first gym is used: if three gyms come back, gyms[0] becomes the
                // training gym, and an empty list changes nothing.
                if (gyms.size > 0) {
                    val gymSummary = gyms[0].toSummary()
                    viewModel.gym.setValue(gymSummary)
                    // The summary is saved under GymScreen.TrainingGym before the catalog reload,
                    // so both the LiveData and stored state hold the new gym.
                    Gym.GymStorage.saveGym(
                        viewModel.getApplication(),
                        gymSummary,
                        GymScreen.TrainingGym
                    )
                    viewModel.listTrainingCatalog()
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call, onCreateOptionsMenu is not invoked and the activity-level query
        // listener is never set.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_service_list,
            container,
            false
        )
        // Lets binding expressions observe LiveData from the model set below.
        binding.setLifecycleOwner(this)
        val vmFactory = ViewModelFactory(requireNotNull(activity).application, 23)
        // Scoped to this fragment, so the view model survives configuration changes but is not
        // shared with the activity.
        viewModel = ViewModelProvider(this, vmFactory).get(TrainingViewModel::class.java)
        binding.setModel(viewModel)
        observeViewModel(viewModel)

        // The adapter property is already built at construction, backed by the still-empty list.
        binding.itemList.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.itemList.setAdapter(adapter)

        // Observers use viewLifecycleOwner so they detach in onDestroyView and are not stacked
        // when the view is recreated.
        viewModel.gymMissing.observe(viewLifecycleOwner, ScreenObserver(this, 0))
        viewModel.selectedTraining.observe(viewLifecycleOwner, ServiceObserver(this, 0))
        viewModel.pendingTraining.observe(viewLifecycleOwner, ScreenObserver(this, 1))
        viewModel.emptyState.observe(viewLifecycleOwner, ServiceObserver(this, 1))
        viewModel.availability.observe(viewLifecycleOwner, ErrorLogObserver(0))
        viewModel.filteredTrainings.observe(viewLifecycleOwner, ServiceObserver(this, 2))
        viewModel.sessions.observe(viewLifecycleOwner, ScreenObserver(this, 2))
        viewModel.selectedSessions.observe(viewLifecycleOwner, PlaceholderObserver(2))
        viewModel.errorMessage.observe(viewLifecycleOwner, ErrorLogObserver(1))

        binding.emptyIcon.setOnClickListener(ScreenClickListener(13, this))
        binding.swipeRefresh.setOnRefreshListener(RoomRentCallbacks(4, this))

        // The fragment may be opened for a given gym, service direction or tag
        arguments?.let { args ->
            if (args.containsKey("gymJsonData")) {
                // Same store-and-reload steps as a gym returned from the picker, after which the
                // loading flag is cleared.
                val gymJson = args.getString("gymJsonData")
                val gym = gson.fromJson(gymJson, Gym::class.java)
                val gymSummary = gym.toSummary()
                viewModel.gym.setValue(gymSummary)
                Gym.GymStorage.saveGym(
                    viewModel.getApplication(),
                    gymSummary,
                    GymScreen.TrainingGym
                )
                viewModel.listTrainingCatalog()
                viewModel.loading.value = false
            }
            if (args.containsKey("serviceDirection")) {
                val direction = args.getSerializable("serviceDirection") as ServiceCategory
            }
            if (args.containsKey("tagName")) {
                val tagName = args.getString("tagName")
                // The tag becomes selectedId and the trainings the view model already holds are
                // processed again with it.
                viewModel.selectedId = tagName
                viewModel.processTrainings(viewModel.trainings)
            }
        }

        // The listener is attached to the SearchView in the binding's own toolbar menu, not the
        // one inflated in onCreateOptionsMenu.
        val searchItem = binding.toolbar.menu.findItem(R.id.search)
        val searchView = searchItem.actionView as SearchView
        searchView.setOnQueryTextListener(searchListener)

        return binding.root
    }

    // Filters the shown services by name while the query is typed
    private val searchListener = object : SearchView.OnQueryTextListener {

        // Runs on each keystroke, filtering the current filteredTrainings value by
        // case-insensitive substring: typing "yo" keeps "Yoga" and "Kids Yoga". A null text or
        // null value leaves the adapter untouched.
        override fun onQueryTextChange(text: String?): Boolean {

            text?.let {
                viewModel.filteredTrainings.value?.let {
                    val filteredItems = it.filter {
                        val itemName = it.name!!
                        itemName.contains(text, ignoreCase = true)
                    }
                    adapter.setItems(ArrayList<Service2>(filteredItems))
                }
            }
            return true
        }

        // Submitting adds nothing, since filtering already happened while typing.
        override fun onQueryTextSubmit(query: String?): Boolean = true

    }

    /**
     * Backing list handed to the adapter; it starts empty.
     */
    private val list = arrayListOf<Service2>()
    private val itemCallbacks = object :  ItemAdapter.ItemCallbacks {
        override fun onBind(
            view: View,
            item: Any,
            position: Int,
            adapter: ItemAdapter
        ) {
            val service = item as Service2
            view.findViewById<TextView>(R.id.tvTitle).text = service.name
            // Rows are reused, so both branches set visibility; a null or blank description hides
            // the view, otherwise it is shown and filled.
            if (service.shortDescription.isNullOrBlank()) {
                view.findViewById<TextView>(R.id.tvDescription).visibility = View.GONE
            } else {
                view.findViewById<TextView>(R.id.tvDescription).visibility = View.VISIBLE
                view.findViewById<TextView>(R.id.tvDescription).text =
                    service.shortDescription
            }

            view.findViewById<ImageView>(R.id.iconEmpty)
                .visibility = View.VISIBLE
            view.findViewById<View>(R.id.view).visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.imgService)
                .visibility = View.VISIBLE

            // Glide loads the service photo into the row image using the fragment's context.
            Glide.with(requireContext())
                .load(service.photo)
                .into(view.findViewById<ImageView>(R.id.imgService))

            viewModel.sportType.value
        }

        override fun onItemClick(
            view: View,
            item: Any,
            position: Int,
            adapter: ItemAdapter
        ) {
            val service = item as Service2
            // Courses go to pendingTraining; any other sport type, or none at all, goes to
            // selectedTraining.
            viewModel.sportType.value?.let {
                when (it) {
                    ServiceCategory.course ->
                        viewModel.pendingTraining.setValue(service)
                    else -> {
                        viewModel.selectedTraining.setValue(service)
                    }
                }
            } ?: viewModel.selectedTraining.setValue(service)
        }
    }
    /**
     * Built when the fragment is constructed, so it exists before onCreateView assigns it to the
     * list.
     */
    @JvmField val adapter = ItemAdapter(list, R.layout.item_membership_service_about, itemCallbacks)

    override fun onResume() {
        super.onResume()
        // Availability is refreshed on every resume, including returns from other screens.
        viewModel.refreshAvailability()
    }
    override fun clearViews() {
        cache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view cache after the view is gone.
        clearViews()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Inflates services_menu into the menu passed in; the local search listener uses the
        // toolbar in the binding instead.
        inflater.inflate(R.menu.services_menu, menu)
        activity?.setTitle(R.string.service_list_navigation_bar_title)
        activity?.let {
            if (it is BaseToolbarActivity) {
                // Only a BaseToolbarActivity gets this listener; it stores the query in the view
                // model and reapplies filters on both change and submit, returning false so the
                // SearchView keeps its default handling.
                it.queryListener = object : SearchView.OnQueryTextListener {

                    override fun onQueryTextChange(newText: String): Boolean {
                        viewModel.searchQuery = newText; viewModel.applyFilters(); return false
                    }

                    override fun onQueryTextSubmit(query: String): Boolean {
                        viewModel.searchQuery = query; viewModel.applyFilters(); return false
                    }
                }
            }
        }
    }
}
