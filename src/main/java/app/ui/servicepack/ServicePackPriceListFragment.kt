/*
 * Shows the price list of service packs for the selected gym. The list runs through ItemAdapter
 * and supports swipe-to-refresh. Tapping a row writes the pack into the view model's
 * selectedPrice, which a ServicePackObserver watches. Its data comes from ServicePackViewModel.
 * When another screen returns a JSON list of gyms for this fragment's request code, the first gym
 * is selected, and the view model saves it and reloads prices. The adapter is created with the
 * fragment, but its callbacks read the lateinit viewModel and call getString. They therefore work
 * only after onCreateView and while the fragment is attached.
 */
package app.ui.servicepack

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.nfg.fizkult.R

import app.binding.RefreshableListBinding
import app.balance.ViewModelFactory
import app.model.Gym
import app.model.GymPackage
import app.ui.common.ItemAdapter
import app.membership4.ScreenClickListener
import account.ChangeObserver
import app.callbacks.ResponseCallback

import hammer.system.onsport.network.gson
import util.PriceFormatter

import app.observers.BaseFragment

import android.widget.ImageView
import android.widget.TextView

/**
 * Each access runs findViewById on the item view again; nothing is cached.
 */
private val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
private val View.tvPrice: TextView get() = findViewById(R.id.tvPrice)
private val View.btnDescription: TextView get() = findViewById(R.id.btnDescription)
private val View.image: ImageView get() = findViewById(R.id.image)

class ServicePackPriceListFragment : BaseFragment() {

    companion object {
        const val none = 0
        const val noneCode = none
    }

    // Request code matched in onActivityResult together with RESULT_OK.
    val requestCode = 8546
    lateinit var viewModel: ServicePackViewModel
    lateinit var binding: RefreshableListBinding
    // Starts with an empty list; rows appear once the priceList observer hands data to the
    // adapter.
    @JvmField val priceAdapter = ItemAdapter(ArrayList<GymPackage>(), R.layout.item_package_price_list,
        object : ItemAdapter.ItemCallbacks {
            override fun onBind(itemView: View, item: Any, position: Int, adapter: ItemAdapter) {

                val pack = item as GymPackage
                itemView.tvTitle.text = pack.name
                val priceFormat = getString(R.string.service_pack_price_list_price_from)
                val price = pack.price?.let { PriceFormatter.formatPrice(it, itemView.context, true) }
                itemView.tvPrice.text = priceFormat.format(price)
                // Both branches set visibility because recycled rows keep the previous item's
                // state. A null or empty description hides the button.
                pack.shortDescription?.let {
                    itemView.btnDescription.visibility = if (it.isNotEmpty()) VISIBLE else GONE
                    itemView.btnDescription.text = it
                } ?: run {
                    itemView.btnDescription.visibility = GONE
                }

                // Passing the ImageView as target lets Glide cancel an older request on a recycled
                // row. ImageLoadListener then shows the result or the placeholder.
                Glide.with(itemView).load(pack.photo).listener(ImageLoadListener(itemView)).into(itemView.image)
            }

            override fun onItemClick(view: View, item: Any, position: Int, adapter: ItemAdapter) {

                viewModel.selectedPrice.value = item as GymPackage
            }
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_package_price_list, container, false)
        binding.lifecycleOwner = this
        val vmf = ViewModelFactory(requireNotNull(activity).application, 18)
        viewModel = ViewModelProvider(this, vmf).get(ServicePackViewModel::class.java)
        binding.viewModel = viewModel
        observeViewModel(viewModel)

        binding.imageView.setOnClickListener(ScreenClickListener(8, this))
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = priceAdapter
        }
        binding.swipeRefresh.setOnRefreshListener(ResponseCallback(25, this))

        // The same observer class serves both LiveData streams; they are told apart by the second
        // argument, none (0) or 1.
        viewModel.priceList.observe(viewLifecycleOwner, ServicePackObserver(this, none))
        viewModel.showError.observe(viewLifecycleOwner, ChangeObserver(25, this))
        viewModel.selectedPrice.observe(viewLifecycleOwner, ServicePackObserver(this, 1))

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != RESULT_OK || requestCode != this.requestCode) return

        val gymsData = data?.getStringExtra("selected_gyms_data")
        // A missing extra, or one rejected by PriceFormatter.isValid, leaves the current gym
        // unchanged.
        if (gymsData == null || !PriceFormatter.isValid(gymsData)) return

        val type = GymListTypeToken().type
        val gyms = (gson.fromJson(gymsData, type) as ArrayList<Gym>)
        // Only the first gym is used, and an empty list changes nothing. selectGym saves the gym
        // and reloads prices.
        if (gyms.size > 0) {
            viewModel.selectGym(gyms[0].toSummary())
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()
    }
}
