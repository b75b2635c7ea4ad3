/*
 * Shows the user's service packs in a list, fills each row with its gyms, clients, end date,
 * status tag and action button, and passes row clicks to PackageListViewModel. onCreateView
 * creates the binding and the view model, and the adapter callbacks and the broadcast receiver use
 * both through lateinit fields. The list is loaded again on pull-to-refresh, on a local
 * "refreshPackageList" broadcast, and on an OK result for activityRequestCode. Observers put each
 * new packs list into the adapter and hand selection and payment LiveData values to
 * HostLaunchObserver and ResultObserver. The receiver is registered in onCreateView and
 * unregistered in onDestroy.
 */
package observers

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.observers.BaseFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.nfg.fizkult.R
import app.ui.common.ItemAdapter
import app.binding.RefreshListBinding2
import hammer.system.onsport.widgets.ActionCard
import app.model.PaymentStatus3
import app.model.ServicePackage
import app.model.SubscriptionStatus
import util.PriceFormatter

class PackageListFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; the row callbacks and refreshReceiver read it, so using either
     * before the view is created throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: PackageListViewModel
    lateinit var binding: RefreshListBinding2

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * onActivityResult reloads the packs only when a result comes back with this request code and
     * RESULT_OK.
     */
    @JvmField val activityRequestCode = 33245

    /**
     * Any non-null intent reloads the list; nothing in the intent is read.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent != null) {
                viewModel.loadPacks()
            }
        }
    }

    /**
     * Starts with an empty list; the packs observer in onCreateView replaces its items, and onBind
     * fills each row.
     */
    @JvmField val adapter = ItemAdapter(ArrayList<ServicePackage>(), R.layout.item_service_pack, object : ItemAdapter.ItemCallbacks {
        override fun onItemClick(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            (item as ServicePackage).let {
                // Setting selectedPack triggers the selectedPack observer registered in
                // onCreateView.
                viewModel.selectedPack.value = it
            }
        }

        // Rows are recycled, so every status branch below sets the visibility of both btnStatus
        // and buttonLayout, so a row never keeps the state of the pack it showed before.
        override fun onBind(view: View, item: Any, position: Int, adapter: ItemAdapter) {
            val servicePack = item as ServicePackage
            with(view) {
                findViewById<TextView>(R.id.tvTitle).text = servicePack.name
                servicePack.gymList?.let {
                    var value = ""
                    // For five gyms A to E, this gives "A, B" followed directly by and_more
                    // formatted with 3. Lists of two or fewer are joined with ", ", and an empty
                    // list gives "".
                    if (it.size > 2) {
                        value = it.take(2).joinToString(postfix = getString(R.string.and_more).format(it.size - 2)) { it.name }
                    } else {
                        value = it.joinToString { gym -> gym.name }
                    }
                    findViewById<ActionCard>(R.id.acGym).valueText = value
                }
                // The client card is hidden for a null or empty customerList; otherwise the names
                // are shortened the same way as the gyms.
                if (servicePack.customerList.isNullOrEmpty()) {
                    findViewById<ActionCard>(R.id.acClient).visibility = View.GONE
                } else {
                    findViewById<ActionCard>(R.id.acClient).visibility = View.VISIBLE
                    var value = ""
                    if (servicePack.customerList.size > 2) {
                        value = servicePack.customerList.take(2).joinToString(postfix = getString(R.string.and_more).format(servicePack.customerList.size - 2)) { it.name }
                    } else {
                        value = servicePack.customerList.joinToString { client -> client.name }
                    }

                    findViewById<ActionCard>(R.id.acClient).valueText = value
                }
                // An end date with year 1 is shown as "- -", and any other date uses the pattern
                // dd.MM.yyyy. A null endDate sets valueText to null.
                findViewById<ActionCard>(R.id.acActiveUntil).valueText = servicePack.endDate?.let {
                    if (it.year == 1) "- -"
                    else it.format2("dd.MM.yyyy")
                }

                // Only inactive packs branch on paymentStatus; every other status gets the green
                // active tag and a hidden button area.
                if (servicePack.status == SubscriptionStatus.inactive) {
                    when (servicePack.paymentStatus) {
                        // Waiting for payment: red tag with a clock icon, and the price, the pay
                        // label and the action button are shown.
                        PaymentStatus3.waiting -> {
                            findViewById<MaterialButton>(R.id.btnStatus).apply {
                                visibility = View.VISIBLE
                                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red))
                                icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_clock_new)
                                text = getString(R.string.service_list_cell_tag_waiting_payment)
                            }
                            findViewById<ConstraintLayout>(R.id.buttonLayout).visibility = View.VISIBLE
                            // A null amount leaves the price text null.
                            findViewById<TextView>(R.id.tvPrice).text = servicePack.amount?.let { PriceFormatter.formatPrice(it, context, true) }
                            findViewById<TextView>(R.id.tvPrice).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvPay).visibility = View.VISIBLE
                            findViewById<MaterialButton>(R.id.btnAction).apply {
                                // The pay button has no text of its own; the click asks for the
                                // payment screen of this pack.
                                text = ""
                                setOnClickListener {
                                    viewModel.openPayment(servicePack)
                                }
                            }
                        }
                        // Confirming shows the same red waiting tag as waiting, but the button
                        // area is hidden, so the row offers no action.
                        PaymentStatus3.confirming -> {
                            findViewById<MaterialButton>(R.id.btnStatus).apply {
                                visibility = View.VISIBLE
                                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red))
                                icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_clock_new)
                                text = getString(R.string.service_list_cell_tag_waiting_payment)
                            }
                            findViewById<ConstraintLayout>(R.id.buttonLayout).visibility = View.GONE
                        }
                        // Paid but inactive: the tag and price are hidden, and the action button
                        // activates the pack through the view model.
                        PaymentStatus3.paid -> {
                            findViewById<MaterialButton>(R.id.btnStatus).visibility = View.GONE
                            findViewById<ConstraintLayout>(R.id.buttonLayout).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.tvPrice).visibility = View.GONE
                            findViewById<TextView>(R.id.tvPay).visibility = View.GONE
                            findViewById<MaterialButton>(R.id.btnAction).apply {
                                text = getString(R.string.service_list_cell_button_activate_title)
                                setOnClickListener {
                                    viewModel.activatePack(servicePack)
                                }
                            }
                        }
                        // No payment status: gray tag with no icon and fixed text, and no buttons.
                        null -> {
                            findViewById<MaterialButton>(R.id.btnStatus).apply {
                                visibility = View.VISIBLE
                                backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.gray))
                                icon = null
                                text = "Не активен"
                            }
                            findViewById<ConstraintLayout>(R.id.buttonLayout).visibility = View.GONE
                        }
                    }
                } else {
                    findViewById<MaterialButton>(R.id.btnStatus).apply {

                        visibility = View.VISIBLE
                        backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.green2))
                        icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_ok_new)
                        text = getString(R.string.service_list_cell_tag_active)
                    }
                    findViewById<ConstraintLayout>(R.id.buttonLayout).visibility = View.GONE
                }
                // Both listener methods return true, so Glide does not pass the result to the
                // target itself. The listener sets the drawable on the image and switches the
                // flEmpty placeholder.
                Glide.with(context)
                        .load(servicePack.photo)
                        .addListener(object : RequestListener<Drawable> {
                            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                                // A failed load shows the flEmpty placeholder instead of the
                                // photo.
                                findViewById<FrameLayout>(R.id.flEmpty).visibility = View.VISIBLE
                                return true
                            }

                            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                                findViewById<FrameLayout>(R.id.flEmpty).visibility = View.GONE
                                findViewById<ImageView>(R.id.image).setImageDrawable(resource)
                                return true
                            }

                        })
                        .into(findViewById<ImageView>(R.id.image))
            }
        }
    })


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_package_list, container, false)
        // Lets the data-bound layout observe the view model's LiveData.
        binding.lifecycleOwner = this
        // Scoped to this fragment; the view model's init starts the first load.
        viewModel = ViewModelProvider(this).get(PackageListViewModel::class.java)
        binding.viewModel = viewModel
        observeViewModel(viewModel)
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        // Pull-to-refresh reloads the packs; loadPacks sets isLoading, which the bound layout can
        // observe.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadPacks()
        }
        // The toolbar icon acts as the back button.
        binding.icon.setOnClickListener {
            activity?.onBackPressed()
        }
        // loadPacks first posts an empty list, so the rows clear before the response arrives.
        viewModel.packs.observe(viewLifecycleOwner, Observer {
            (binding.list.adapter as ItemAdapter).setItems(it)
        })
        // Null values, which clearSelection sets, are ignored, so clearing the selection opens
        // nothing.
        viewModel.selectedPack.observe(viewLifecycleOwner, Observer {
            it?.let { servicePack ->
                HostLaunchObserver(this, 0).onChanged(servicePack)
            }
        })

        // A payment request from the pay button opens the payment screen, which prepares the
        // payment itself.
        viewModel.paymentRequest.observe(viewLifecycleOwner, ResultObserver(this, 1))
        // paymentResult carries a Screen value from the view model.
        viewModel.paymentResult.observe(viewLifecycleOwner, HostLaunchObserver(this, 1))


        val localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        // Matched by unregisterReceiver in onDestroy; refreshReceiver answers only this action.
        localBroadcastManager.registerReceiver(refreshReceiver, IntentFilter("refreshPackageList"))
        return binding.root
    }

    /**
     * A result for any other request code is left to the superclass call alone.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == activityRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.loadPacks()
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so that no broadcast reaches a destroyed fragment.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(refreshReceiver)
        super.onDestroy()
    }

}
