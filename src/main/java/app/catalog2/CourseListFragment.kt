/*
 * Runs a course catalog screen: a horizontal strip of tag chips above a vertical course list,
 * three tabs that pick a course type, and a toolbar search box. onCreateView builds the view
 * model, attaches both adapters, registers LiveData observers, adds the tabs and applies an
 * optional "tagName" argument as a preselected tag. Both adapters are fields created with the
 * fragment, but their callbacks use viewModel, which only exists once onCreateView has run. Search
 * text, tag clicks, tab changes and course clicks all go into the view model, and results come
 * back through the observers registered on its LiveData.
 */
package app.catalog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.balance.history.ViewModelFactory
import app.binding.TabbedListBinding
import app.callbacks2.MultiCallback
import app.model.Service2
import app.model.Tag
import app.observers.BaseFragment
import app.observers.BaseToolbarActivity
import app.ui.common.ItemAdapter
import com.bumptech.glide.Glide
import com.nfg.fizkult.R
import hammer.system.onsport.widgets.TagView
import util.PriceFormatter

class CourseListFragment : BaseFragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Assigned in onCreateView; the search listener, adapter callbacks and CourseTabListener all
     * read it, so reaching them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: CatalogViewModel

    lateinit var binding: TabbedListBinding

    init {
        subtitle = "CourseListFragment"
    }

    /**
     * The search listener is installed only when the host is a BaseToolbarActivity. Both a submit
     * and every text change call filterCourses, and returning false leaves the SearchView's
     * default handling in place.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.services_menu, menu)
        activity?.setTitle(R.string.course_list_navigation_bar_title)
        val toolbarActivity = activity
        if (toolbarActivity is BaseToolbarActivity) {
            toolbarActivity.queryListener = object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    viewModel.filterCourses(query)
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    viewModel.filterCourses(newText)
                    return false
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onCreateOptionsMenu is never called, so no search listener is installed.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_course_list, container, false)
        // Lets LiveData bound in the layout update the views while this fragment's view is active.
        binding.lifecycleOwner = viewLifecycleOwner

        val viewModelFactory = ViewModelFactory(requireNotNull(activity).application, 7)
        // Scoped to this fragment, so the same view model outlives configuration changes but not
        // the fragment's removal.
        viewModel = ViewModelProvider(this, viewModelFactory).get(CatalogViewModel::class.java)
        binding.setViewModel(viewModel)

        // Setup data bindings
        observeViewModel(viewModel)

        // Tags scroll sideways in one row, while the course list below uses the default vertical
        // layout.
        binding.primaryList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL, false
        )
        binding.primaryList.adapter = tagAdapter
        viewModel.notStartedItems.observe(viewLifecycleOwner, CourseDataObserver(this, 2))

        binding.secondaryList.layoutManager = LinearLayoutManager(requireContext())
        binding.secondaryList.adapter = serviceAdapter
        viewModel.filteredCourses.observe(viewLifecycleOwner, CourseEventObserver(this, 1))

        with(binding.tabLayout) {
            val tab1 = newTab()
            tab1.text = getString(R.string.service_list_course_segment_catalog)
            tab1.tag = CatalogViewModel.CourseType.catalog
            // Passing true selects the catalog tab as soon as it is added.
            addTab(tab1, true)
            val tab2 = newTab()
            tab2.text = getString(R.string.service_list_course_segment_lesson)
            tab2.tag = CatalogViewModel.CourseType.lesson
            addTab(tab2)
            val tab3 = newTab()
            tab3.text = getString(R.string.service_list_course_segment_my)
            tab3.tag = CatalogViewModel.CourseType.my
            addTab(tab3)
        }

        // Added after the tabs, so selecting the first tab above does not reach CourseTabListener
        // and starts no load.
        binding.tabLayout.addOnTabSelectedListener(CourseTabListener(this))

        binding.refreshLayout.setOnRefreshListener(MultiCallback(26, this))

        // A "tagName" argument becomes selectedItemId, processCourses is rerun over allCourses
        // with that selection, and the tag strip is redrawn.
        val bundle = arguments
        if (bundle != null && bundle.containsKey("tagName")) {
            val tag = bundle.getString("tagName")
            viewModel.selectedItemId = tag
            viewModel.processCourses(viewModel.allCourses)
            tagAdapter.notifyDataSetChanged()
        }
        viewModel.selectedCourse.observe(viewLifecycleOwner, CourseDataObserver(this, 0))
        viewModel.emptyState.observe(viewLifecycleOwner, CourseEventObserver(this, 0))
        viewModel.availability.observe(viewLifecycleOwner, CourseDataObserver(this, 1))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every return to the foreground, not only on first creation, so availability is
     * refreshed each time.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshAvailability()
    }

    /**
     * Each Tag's isEnabled flag is its selection state, and the chip's isSelected mirrors it.
     */
    val tagAdapter = ItemAdapter(ArrayList<Tag>(), R.layout.item_tag, object : ItemAdapter.ItemCallbacks {
        override fun onBind(v: View, item: Any, position: Int, adapter: ItemAdapter) {
            item as Tag
            val tagView = v as TagView
            tagView.bindLabelAndListener(item.tag, null)
            tagView.isSelected = item.isEnabled
        }

        // Flips the tag in place, then passes the whole tag list to applyTrainingFilter. If the
        // chip turned off is the preselected tag, for example the one given as "tagName",
        // selectedItemId is cleared and courses are reprocessed before the filter runs.
        override fun onItemClick(v: View, item: Any, position: Int, adapter: ItemAdapter) {
            item as Tag
            item.isEnabled = !item.isEnabled
            (v as TagView).isSelected = item.isEnabled

            if (viewModel.selectedItemId == item.tag && !item.isEnabled) {
                viewModel.selectedItemId = null
                viewModel.processCourses(viewModel.allCourses)
            }

            viewModel.applyTrainingFilter(adapter.items as ArrayList<Tag>)
        }
    })

    val serviceAdapter = ItemAdapter(ArrayList<Service2>(), R.layout.item_service, object : ItemAdapter.ItemCallbacks {
        override fun onBind(v: View, item: Any, position: Int, adapter: ItemAdapter) {
            item as Service2
            v.findViewById<TextView>(R.id.tvTitle).text = item.name
            v.findViewById<TextView>(R.id.tvDescription).text = item.shortDescription

            // context is null while the fragment is detached, and then the photo load is skipped.
            context?.let {
                Glide.with(it).load(item.photo).into(v.findViewById<ImageView>(R.id.image))
            }

            // A null price hides the price block. 0f shows the free label and the open button, and
            // any other value is formatted and shows the buy button.
            if (item.price != null) {
                v.findViewById<FrameLayout>(R.id.priceLayout).visibility = View.VISIBLE
                if (item.price == 0f) {
                    v.findViewById<TextView>(R.id.tvPrice).text = getString(R.string.service_list_cell_price_free)
                    v.findViewById<TextView>(R.id.btnAction).text =
                            getString(R.string.service_list_cell_button_open_title)
                } else {
                    v.findViewById<TextView>(R.id.tvPrice).text =
                            PriceFormatter.formatPrice(item.price, v.context, true)
                    v.findViewById<TextView>(R.id.btnAction).text =
                            getString(R.string.service_list_cell_button_buy_title)
                }
            } else
                v.findViewById<FrameLayout>(R.id.priceLayout).visibility = View.GONE

            // A null or empty author list hides the field; otherwise only the first author's first
            // and last name are shown, joined by a space.
            if (item.authors == null || item.authors.isEmpty())
                v.findViewById<TextView>(R.id.tvAuthor).visibility = View.GONE
            else {
                v.findViewById<TextView>(R.id.tvAuthor).visibility = View.VISIBLE
                val author = (item.authors.first().firstName + " "
                        + item.authors.first().lastName
                        )
                v.findViewById<TextView>(R.id.tvAuthor).text = author
            }
        }

        // A click only sets selectedCourse; the observer registered in onCreateView reacts to it.
        override fun onItemClick(v: View, item: Any, position: Int, adapter: ItemAdapter) {
            item as Service2
            viewModel.selectedCourse.value = item
        }
    })
}
