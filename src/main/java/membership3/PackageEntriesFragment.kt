/*
 * Lists the services of a package passed in as JSON and records which one the user taps.
 * onCreateView parses the "servicesData" argument with Gson into PackageService objects and builds
 * PackageViewModel from them. It then attaches the long-lived adapter to the RecyclerView and
 * observes packageServices, selectedPackage and openedPackage. The adapter's click callback routes
 * a tapped service into one of the two selection LiveData fields by its type, while onBind fills
 * each row's title, image and description. The options-menu hook sets the activity title.
 */
package membership3

import account.ChangeObserver
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerBinding4
import com.bumptech.glide.Glide
import com.nfg.fizkult.R
import app.ui.common.ItemAdapter
import hammer.system.onsport.network.gson
import app.model.PackageService
import app.model.ServiceType
import app.observers.BaseFragment
import app.viewmodel2.ViewModelFactory

class PackageEntriesFragment : BaseFragment() {
    lateinit var viewModel: PackageViewModel

    override fun clearViews() {
        cache.clear()
    }

    val cache = mutableMapOf<Any, Any>()
    /**
     * Created with the fragment itself, before any view exists, and starting from an empty list.
     * Each callback reads its PackageService from the item passed in.
     */
    @JvmField val adapter: ItemAdapter = ItemAdapter(
        arrayListOf<PackageService>(),
        R.layout.item_membership_service,
        object : ItemAdapter.ItemCallbacks {
            override fun onItemClick(
                view: View,
                item: Any,
                position: Int,
                adapter: ItemAdapter
            ) {
                val service = item as PackageService

                // Services of type ServiceType.service go to selectedPackage, and any other type
                // goes to openedPackage. Each is observed separately in onCreateView.
                if (service.serviceType == ServiceType.service) {
                    this@PackageEntriesFragment.viewModel.selectedPackage.setValue(service)
                } else {
                    this@PackageEntriesFragment.viewModel.openedPackage.setValue(service)
                }
            }

            override fun onBind(
                view: View,
                item: Any,
                position: Int,
                adapter: ItemAdapter
            ) {
                val service = item as PackageService

                view.findViewById<TextView>(R.id.tvTitle).setText(service.name)
                // Rows are recycled, so the arrow drawable set further down for a non-service row
                // is removed here before the row is filled again.
                view.findViewById<TextView>(R.id.tvDescription)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                // A null or empty entry list leaves only the title set. The image and description
                // are then cleared.
                if ((service.entryList?.any() ?: false) == true) {
                    // The row image is the first entry's photo.
                    Glide.with(view)
                        .load(service.entryList!!.first().photo)
                        .into(view.findViewById(R.id.imgService) as ImageView)

                    // Service rows show the first entry's short description; other rows show a
                    // count of entries and an arrow.
                    if (service.serviceType == ServiceType.service) {
                        view.findViewById<TextView>(R.id.tvDescription)
                            .setText(
                                service.entryList
                                    ?.first()
                                    ?.shortDescription
                            )
                    } else {
                        // With three entries, size is 3. getQuantityString picks the plural form
                        // for 3 and fills in 3, and that text is formatted into the title string's
                        // placeholder.
                        val size = service.entryList?.count() ?: 0
                        view.findViewById<TextView>(R.id.tvDescription)
                            .setText(
                                String.format(
                                    this@PackageEntriesFragment.getString(
                                        R.string.membership_gifts_services_for_choice_title
                                    ),
                                    this@PackageEntriesFragment.resources.getQuantityString(
                                        R.plurals.common_plural_service,
                                        size,
                                        size
                                    )
                                )
                            )

                        view.findViewById<TextView>(R.id.tvDescription)
                            .setCompoundDrawablesWithIntrinsicBounds(
                                0, 0, R.drawable.ic_arrow_point_to_right,
                                0
                            )
                    }
                } else {
                    // Clearing through Glide cancels any load still pending for the recycled view,
                    // so an older image cannot appear after the reset.
                    Glide.with(view).clear(view.findViewById<ImageView>(R.id.imgService))
                    view.findViewById<ImageView>(R.id.imgService).setImageDrawable(null)
                    view.findViewById<TextView>(R.id.tvDescription).setText("")
                }
            }
        })

    lateinit var binding: RecyclerBinding4

    companion object {
        const val startIndex = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Needed for onCreateOptionsMenu to be called, which sets the activity title.
        this.setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_package_entries,
            container,
            false
        )
        binding.lifecycleOwner = this
        val safeArgs: Bundle? = arguments
        // Without arguments or without servicesData, nothing below runs: no view model, adapter or
        // observers are set up.
        if (safeArgs != null) {
            val servicesData: String? = safeArgs.getString("servicesData")
            if (servicesData != null) {
                // ServicesTypeToken carries the full ArrayList<PackageService> type, so Gson
                // builds PackageService elements instead of generic maps.
                val result: ArrayList<PackageService> =
                    gson.fromJson(servicesData,
                        (ServicesTypeToken().type))
                val application = requireNotNull(activity).application
                viewModel =
                    ViewModelProvider(
                        this,
                        ViewModelFactory(application, result, 2)
                    ).get(PackageViewModel::class.java)
                // Forces pending data-binding updates to run now rather than at the next frame.
                binding.executePendingBindings()
                observeViewModel(viewModel)
                binding.recyclerView.setLayoutManager(LinearLayoutManager(this.requireContext()))
                // The adapter field is reused, so recreating the view attaches the same adapter
                // object again.
                binding.recyclerView.setAdapter(adapter)
                viewModel.packageServices.observe(
                    viewLifecycleOwner,
                    PackageObserver(this, 0)
                )
                viewModel.selectedPackage.observe(viewLifecycleOwner, ChangeObserver(24, this))
                viewModel.openedPackage.observe(
                    viewLifecycleOwner,
                    PackageObserver(this, 1)
                )
            }
        }

        return binding.root
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        // Sets the hosting activity's title each time the menu is created; nothing happens if the
        // fragment is detached.
        this.getActivity()?.setTitle(this.getString(R.string.service_pack_entry_list_navigation_bar_title))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
