/*
 * Shows a two-column grid of a gym's employees with service-kind filter tags and a toolbar search.
 * The gym comes from a "gymJsonData" argument, else from the gym stored under EmployeeListGym,
 * else emptyLiveData is set to true; a gym picked later under filterRequestCode is loaded and
 * stored. Loading goes through EmployeesViewModel, whose filtersLiveData, employeesLiveData,
 * emptyLiveData and selectedEmployeeLiveData each go to an observer object built with this
 * fragment and a selector. Tapping an employee's name sets selectedEmployeeLiveData, and search
 * narrows the adapter's items without touching employeesLiveData.
 */
package app.callbacks

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.balance.history.ViewModelFactory
import app.model.Employee
import app.model.Gym
import app.model.GymId
import app.model.Tag
import app.observers.BaseFragment
import app.observers.ClearableView
import filters.FilterListener
import app.binding.FilterBinding
import app.ui.common.GymScreen
import app.ui.common.ItemAdapter
import app.ui.common.ItemAdapter.ItemCallbacks
import app.ui.common.getSelectedGyms
import com.bumptech.glide.Glide
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.TagView
import android.widget.ImageView
import android.widget.TextView

class EmployeesListFragment : BaseFragment(), FilterListener, ClearableView {

    lateinit var viewModel: EmployeesViewModel
    lateinit var binding: FilterBinding
    private val cache = mutableMapOf<Any, Any>()
    /**
     * Results returned under this code are read as a gym selection through getSelectedGyms, not as
     * a filter list.
     */
    @JvmField val filterRequestCode = 1098

    init {

        // Set in the initializer so it holds before any lifecycle callback runs.
        subtitle = "EmployeesListFragment"
    }

    companion object {

        const val ZERO_CODE = 0

        /** The trainers tab's arguments: no back arrow, the club stored for the list. */
        @JvmStatic
        fun bundle() = Bundle().apply { putBoolean("showBackBtn", false) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Without this flag onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_employees_list, container, false)
        binding.lifecycleOwner = this
        requireNotNull(activity).application.also { application ->
            viewModel = ViewModelProvider(
                this,
                ViewModelFactory(application, 9)
            )[EmployeesViewModel::class.java]
        }
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        // The back arrow shows only when the argument is true; with no arguments or no key, as
        // with bundle(), it is hidden.
        binding.ivBack.visibility = if (arguments?.getBoolean("showBackBtn", false) == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // The chain takes the first source available: bundle() carries no gymJsonData, so that tab
        // reads the stored gym, and with nothing stored emptyLiveData turns true. A gym passed as
        // JSON is loaded but not stored, and its loading flag is cleared right after the request
        // is queued rather than on the response.
        arguments?.getString("gymJsonData")?.let {
            viewModel.loadServiceKinds(
                gson.fromJson(
                    it,
                    GymId::class.java
                )
            )
            viewModel.loadingLiveData.value = false
        } ?: Gym.GymStorage.loadGym(
            requireContext(),
            GymScreen.EmployeeListGym
        )
            ?.let { viewModel.loadServiceKinds(it) }
            ?: run { viewModel.emptyLiveData.value = true }

        viewModel.filtersLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 0))
        binding.list.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.list.adapter = adapter
        viewModel.employeesLiveData.observe(viewLifecycleOwner, EmployeeDetailsLauncher(this, 0))
        // emptyLiveData asks for the gym picker (no gym known yet, or the gym header tapped).
        viewModel.emptyLiveData.observe(viewLifecycleOwner, FragmentObserver(this, 1))
        viewModel.selectedEmployeeLiveData.observe(viewLifecycleOwner, EmployeeDetailsLauncher(this, 1))

        // The search item is looked up in the toolbar's own menu, so that menu must already hold
        // an item with this id whose action view is a SearchView, or the cast fails.
        binding.toolbar.menu
            .findItem(R.id.search).actionView
            .let { it as SearchView }
            .setOnQueryTextListener(queryListener)
        return binding.getRoot()
    }

    override fun applyFilter(filter: ArrayList<Tag>) {
        viewModel.applyFilters(filter)
    }

    /**
     * Only the first selected gym is used, loaded before it is saved; a cancelled result or an
     * empty selection changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == filterRequestCode) {
            val gyms = getSelectedGyms(data)
            if (!gyms.isNullOrEmpty()) {
                gyms[0].toSummary().let {
                    viewModel.loadServiceKinds(it)
                    Gym.GymStorage.saveGym(
                        requireContext(),
                        it,
                        GymScreen.EmployeeListGym
                    )
                }
            }
        }
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.employee_list_menu, menu)
        // The activity title is set again each time the menu is created.
        activity?.setTitle(R.string.employee_list_navigation_bar_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        cache.clear()
    }

    /**
     * The adapter is built during construction, but its callbacks read viewModel only on bind or
     * click, by which time onCreateView has assigned it.
     */
    @JvmField val adapter = ItemAdapter(arrayListOf<Employee>(), R.layout.item_employee, object :
        ItemCallbacks {
        override fun onItemClick(
            view: View,
            item: Any,
            position: Int,
            adapter: ItemAdapter
        ) {

            // This value goes to the EmployeeDetailsLauncher registered with selector 1.
            viewModel.selectedEmployeeLiveData.value = item as Employee
        }

        override fun onBind(
            view: View,
            item: Any,
            position: Int,
            adapter: ItemAdapter
        ) {
            item as Employee
            val imgPhoto = view.findViewById<ImageView>(R.id.imgPhoto)
            Glide.with(imgPhoto)
                .load(item.photo)
                .into(imgPhoto)

            val tvName = view.findViewById<TextView>(R.id.tvName)
            // First and last name go on separate lines, with a space after the first name before
            // the break.
            tvName.text = "${item.firstName} \n${item.lastName}"

            // Only the name text view gets a click listener, built from this callback set and the
            // row's view, item and position.
            tvName.setOnClickListener(ItemClickListener(this, view, item, position, adapter))
        }

    }).also {
        ItemAdapter(arrayListOf<Tag>(), R.layout.item_tag, TagListener())
    }

    /**
     * Tag rows must be TagView instances or the cast in onBind fails; a click flips the tag's
     * isEnabled and redraws the whole list, so selection state lives in the Tag objects.
     */
    class TagListener : ItemCallbacks {
        override fun onItemClick(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            item as Tag
            item.isEnabled = !item.isEnabled
            adapter.notifyDataSetChanged()
        }

        override fun onBind(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            item as Tag
            val tagView = view as TagView
            tagView.isSelected = item.isEnabled
            tagView.title.text = item.tag
        }
    }

    private val queryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            if (query != null) {
                val employees = viewModel.employeesLiveData.value
                if (employees != null) {
                    // Matching is a case-insensitive substring test on fullNameReversed over the
                    // last loaded list, so each search starts from the full set; an empty query
                    // matches every employee because every string contains the empty string.
                    ArrayList(employees.filter {
                        it.fullNameReversed.contains(
                            query,
                            true
                        )
                    })
                        .let { adapter.setItems(it) }
                }
            }
            // Returning true marks the query as handled.
            return true
        }

        // Typing alone does not filter; results change on submit, or the full list comes back
        // when the text is cleared.
        override fun onQueryTextChange(query: String?): Boolean {
            if (query.isNullOrEmpty()) {
                onQueryTextSubmit("")
            }
            return true
        }
    }
}
