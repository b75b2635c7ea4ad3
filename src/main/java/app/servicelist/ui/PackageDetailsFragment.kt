/*
 * Shows one service pack in a data-bound layout backed by a fragment-scoped ServicePackViewModel,
 * with a RecyclerView of PackageService rows styled by position so they read as one rounded card.
 * onCreateView builds the view model and registers observers on selectedClub and paymentRequest,
 * then reads the arguments. A servicePackData JSON string is decoded straight into selectedClub. A
 * packageRequestObject JSON string sends a ServicePackList request through App.requestQueue.
 * Pull-to-refresh calls loadServicePacks, and onDestroyView empties the view cache.
 */
package app.servicelist.ui

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.nfg.fizkult.R
import app.ui.common.ItemAdapter
import app.binding.HomeBinding
import androidx.appcompat.content.res.AppCompatResources
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import app.model.PackageService
import app.model.PackageRequestObject
import app.model.ServicePackage
import app.observers.BaseFragment
import app.balance.history.ViewModelFactory
import app.membership4.ScreenClickListener

import com.google.gson.reflect.TypeToken
class PackageDetailsFragment : BaseFragment() {

    lateinit var binding: HomeBinding
    lateinit var viewModel: ServicePackViewModel
    /**
     * This class only clears the cache, in clearViews, which onDestroyView calls.
     */
    val cache: MutableMap<Int, View?> = LinkedHashMap()
    @JvmField val requestCode = 11233
    override fun clearViews() {
        cache.clear()
    }

    @JvmField val servicesAdapter = ItemAdapter(
        arrayListOf<Any>(),
        R.layout.item_service_pack_service,
        object : ItemAdapter.ItemCallbacks {
            override fun onBind(
                view: View,
                item: Any,
                position: Int,
                adapter: ItemAdapter
            ) {
                // Items are held as Any, so any item that is not a PackageService throws
                // ClassCastException here.
                item as PackageService
                val dataContainer = view.findViewById<RelativeLayout>(R.id.dataContainer)
                // The container's first background is saved once under its own id. Unit stands in
                // when there was none, so the check is not repeated. A recycled row can then get
                // that background back after a rounded one was set on it.
                if (dataContainer.getTag(R.id.dataContainer) == null) {
                    dataContainer.setTag(R.id.dataContainer, dataContainer.background ?: Unit)
                }
                when {
                    // The single-item case is checked first, so a one-row list gets full rounding
                    // rather than only the top. For example, with three rows, position 0 is
                    // rounded on top, 1 gets its saved background and 2 is rounded at the bottom.
                    adapter.getItemCount() == 1 -> {
                        view.findViewById<RelativeLayout>(R.id.dataContainer).background =
                            AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.background_rounded16
                                )
                        view.findViewById<View>(R.id.separatorBottom).visibility = View.GONE
                    }

                    position == 0 -> {
                        view.findViewById<RelativeLayout>(R.id.dataContainer).background =
                            AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.background_rounded16_top
                                )
                        view.findViewById<View>(R.id.separatorBottom).visibility = View.VISIBLE
                    }

                    position == adapter.itemCount - 1 -> {
                        view.findViewById<RelativeLayout>(R.id.dataContainer).background =
                            AppCompatResources.getDrawable(
                                    requireContext(),
                                    R.drawable.background_rounded16_bottom
                                )
                        view.findViewById<View>(R.id.separatorBottom).visibility = View.GONE
                    }

                    else -> {
                        // `as? Drawable` turns the saved Unit into null, which leaves the row
                        // without a background.
                        dataContainer.background = dataContainer.getTag(R.id.dataContainer) as? Drawable
                        view.findViewById<View>(R.id.separatorBottom).visibility = View.VISIBLE
                    }
                }
                view.findViewById<TextView>(R.id.title).text = item.name
                // Unlimited shows the common text. Otherwise the quantity is formatted, and a null
                // quantity sets null, leaving the field empty.
                view.findViewById<TextView>(R.id.tvValue).text =
                    if (item.unlimited == true) getString(R.string.common_unlimited) else item.quantity?.let {
                        getString(
                            R.string.service_pack_details_service_count, it
                        )
                    }
            }
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<HomeBinding>(
                inflater,
                R.layout.fragment_package_details_sl,
                container,
                false
            ).apply {
                // A lifecycle owner lets LiveData expressions in the layout update while the
                // fragment is active.
                lifecycleOwner = this@PackageDetailsFragment
            }
        // Scoped to this fragment, so the view model lives across view re-creation until the
        // fragment is destroyed.
        viewModel = ViewModelProvider(this,
                ViewModelFactory(
                    requireNotNull(activity).application,
                    19
                )
            ).get(ServicePackViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        // The inherited loadingCallback reacts to changes in the view model's isLoading.
        viewModel.isLoading.addOnPropertyChangedCallback(this.loadingCallback)

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = servicesAdapter

        // Observers are tied to the view lifecycle and removed with the view. The selectedClub
        // value set from the arguments below is delivered once the view is started.
        viewModel.selectedClub.observe(this@PackageDetailsFragment.viewLifecycleOwner, ServiceListObserver(this, 0))
        viewModel.paymentRequest.observe(this@PackageDetailsFragment.viewLifecycleOwner, ServiceListObserver(this, 1))

        arguments?.getString("servicePackData")?.let {
            // Malformed JSON throws here and fails view creation.
            val service = gson.fromJson(it, ServicePackage::class.java) as ServicePackage
            viewModel.selectedClub.value = service
        }
        // This is independent of servicePackData, so both arguments may be present and both are
        // handled.
        arguments?.getString("packageRequestObject")?.let {
            val packageRequestObject = gson.fromJson(it, PackageRequestObject::class.java) as PackageRequestObject
            val servicePackViewModel = viewModel
            val typeToken: TypeToken<*> = ServicePackTypeToken()
            // The response goes to PackageListObserver(viewModel, 0), and refreshCallback is the
            // second callback.
            val request = ApiRequest(servicePackViewModel.getApplication(),
                RequestType.ServicePackList,
                typeToken.type,
                packageRequestObject,
                PackageListObserver(servicePackViewModel, 0),
                servicePackViewModel.refreshCallback
            )
            App.requestQueue.add(request)
        }
        binding.swipeRefresh.setOnRefreshListener {
            // The pull indicator is dismissed right away instead of staying up while
            // loadServicePacks runs.
            binding.swipeRefresh.isRefreshing = false
            viewModel.loadServicePacks()
        }
        binding.backButton.setOnClickListener(ScreenClickListener(6, this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the cache is emptied once the view is torn down.
        clearViews()
    }

    companion object {
        const val TAG_ARGUMENT = 0
    }
}
