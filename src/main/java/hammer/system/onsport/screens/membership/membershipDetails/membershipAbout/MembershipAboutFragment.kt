/*
 * Shows the details of one membership. The owner, the membership and an optional membership-list
 * request arrive as fragment arguments and are written into a MembershipViewModel before its
 * LiveData and observable fields are wired to observers. Three lists show services, gifts and
 * sales through ItemAdapter instances whose binders fill each row, while menu items and buttons
 * change view-model state that the observers react to. Freeze data arrives through a local
 * "updateMembership" broadcast that edits the selected membership in place. On destroy the
 * fragment unregisters that receiver and then broadcasts its own membership as JSON under the same
 * action.
 */
package hammer.system.onsport.screens.membership.membershipDetails.membershipAbout

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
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
import app.observers.BaseFragment
import app.binding.DetailBinding
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.nfg.fizkult.R
import app.ui.common.ItemAdapter
import app.balance.history.ViewModelFactory
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import util.PriceFormatter
import app.membership.BooleanPropertyCallback
import app.membership.LoadingVisibilityHandler
import app.membership.MembershipAboutCardClickListener
import app.membership.MembershipAboutObserver
import app.membership.MembershipAboutObserver2
import app.membership.MembershipAboutServiceClickListener
import app.membership.MembershipListCallback
import app.membership.MembershipListTypeHolder
import app.membership.MembershipViewModel
import app.model.Beneficiary
import app.model.Membership
import app.model.MembershipFreeze
import app.model.MembershipGift
import app.model.MembershipRequest
import app.model.MembershipService
import app.model.ProductType
import app.model.SubscriptionStatus
import app.callbacks.CallbackRouter
import ui.navigation.Screen

class MembershipAboutFragment : BaseFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: DetailBinding
    lateinit var viewModel: MembershipViewModel

    /**
     * Each adapter starts with an empty list. The gift and sales adapters share one row layout and
     * differ only in their binder, which picks the image.
     */
    @JvmField val serviceAdapter = ItemAdapter(ArrayList<MembershipService>(), R.layout.item_membership_service_about, ServiceAboutBinder())
    @JvmField val giftAdapter = ItemAdapter(ArrayList<MembershipGift>(), R.layout.item_membership_gift, GiftItemBinder())
    @JvmField val salesAdapter = ItemAdapter(ArrayList<MembershipGift>(), R.layout.item_membership_gift, SalesItemBinder())
    @JvmField val requestCode = 5577
    /**
     * Held so that onDestroyView can remove exactly the callback added in onCreateView; it is null
     * while no view exists.
     */
    private var loadingVisibilityCallback: BooleanPropertyCallback? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_membership_about, container, false)
        binding.lifecycleOwner = this

        // requireNotNull throws if the fragment has no activity. The provider is keyed on this
        // fragment, so a recreated view gets the same view model and the state set below.
        val factory = ViewModelFactory(requireNotNull(activity).application, 15)
        viewModel = ViewModelProvider(this, factory).get(MembershipViewModel::class.java)
        binding.model = viewModel
        observeViewModel(viewModel)
        viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback)

        (arguments?.getSerializable("customer_type") as? Beneficiary)?.let {
            viewModel.selectedOwner.value = it
        }

        // Malformed JSON makes Gson throw, and nothing here catches it.
        arguments?.getString("membership_data")?.let {
            gson.fromJson(it, Membership::class.java)?.let { membership ->
                viewModel.selectedMembership.value = membership
            }
        }

        // A load starts only when a request is passed, and isLoading2 is set to true before the
        // request is queued.
        arguments?.getString("membershipRequest")?.let { json ->
            gson.fromJson(json, MembershipRequest::class.java)?.let { request ->
                viewModel.isLoading2.set(true)
                val type = MembershipListTypeHolder().type
                val apiRequest = ApiRequest(
                    viewModel.getApplication<Application>(),
                    RequestType.MembershipList,
                    type,
                    request,
                    MembershipListCallback(viewModel, 0),
                    viewModel.refreshCallback
                )
                // The queue runs the request asynchronously. Success goes to
                // MembershipListCallback and errors go to viewModel.refreshCallback.
                App.requestQueue.add(apiRequest)
            }
        }

        binding.refreshLayout.setOnRefreshListener(CallbackRouter(15, this))

        binding.iconImage.setOnClickListener(MembershipAboutServiceClickListener(this, 0))

        binding.primaryButton.setOnClickListener(MembershipAboutCardClickListener(this, 0))

        binding.actionButton.setOnClickListener(MembershipAboutServiceClickListener(this, 1))

        binding.secondaryButton.setOnClickListener(MembershipAboutCardClickListener(this, 1))
        binding.cancelButton.setOnClickListener(MembershipAboutServiceClickListener(this, 2))

        binding.sideList.adapter = salesAdapter

        binding.extraList.adapter = giftAdapter
        binding.mainList.adapter = serviceAdapter


        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not add a second set to the same view model.
        viewModel.loadingState.observe(viewLifecycleOwner, MembershipAboutObserver(this, 0))
        viewModel.requestState.observe(viewLifecycleOwner, MembershipAboutObserver2(this, 0))
        viewModel.selectedMembership.observe(viewLifecycleOwner, MembershipAboutObserver(this, 1))
        viewModel.paymentRequest.observe(viewLifecycleOwner, MembershipAboutObserver2(this, 1))
        viewModel.membershipDetail.observe(viewLifecycleOwner, MembershipAboutObserver(this, 2))
        viewModel.cardType.observe(viewLifecycleOwner, MembershipAboutObserver2(this, 2))
        // The view model outlives the view, so this callback is removed in onDestroyView.
        // Otherwise it would stay on isLoading2 and keep a reference to this fragment.
        loadingVisibilityCallback = BooleanPropertyCallback(LoadingVisibilityHandler(this), viewModel)
            .also { viewModel.isLoading2.addOnPropertyChangedCallback(it) }

        viewModel.serviceGiftList.observe(viewLifecycleOwner, MembershipAboutObserver(this, 3))
        viewModel.giftList.observe(viewLifecycleOwner, MembershipAboutObserver2(this, 3))
        viewModel.memberships.observe(viewLifecycleOwner, MembershipAboutObserver(this, 4))
        // The receiver is unregistered only in onDestroy, so updates still arrive while the
        // fragment exists without a view.
        LocalBroadcastManager.getInstance(this.requireContext()).registerReceiver(updateReceiver, IntentFilter("updateMembership"))
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.membership_about_menu, menu)
    }

    /**
     * History opens through requestState (MembershipAboutObserver2 0), the upgrade's price list
     * through loadingState (MembershipAboutObserver 0).
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_history -> viewModel.requestState.value = Screen.MembershipHistory
            R.id.action_upgrade -> viewModel.loadingState.value = true
        }
        // Returns whatever super returns, even for the two items handled above.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroyView() {
        loadingVisibilityCallback?.let { viewModel.isLoading2.removeOnPropertyChangedCallback(it) }
        loadingVisibilityCallback = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Unregistering first keeps this fragment from receiving the broadcast it sends below.
        LocalBroadcastManager.getInstance(this.requireContext()).unregisterReceiver(updateReceiver)
        val intent = Intent("updateMembership").apply {
            // When no membership is selected the extra is null, so receivers get the action
            // without membership JSON.
            putExtra("membershipData", viewModel.selectedMembership.value?.let { PriceFormatter.toJson(it) })
        }
        LocalBroadcastManager.getInstance(this.requireContext()).sendBroadcast(intent)
        super.onDestroy()
    }
    /**
     * LocalBroadcastManager delivers on the main thread, so LiveData.value can be set directly in
     * onReceive.
     */
    val updateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent?.action?.let { action ->
                if (action == "updateMembership") {
                    (intent.getStringExtra("membershipFreeze")?.let {
                        gson.fromJson(it, MembershipFreeze::class.java)
                    }).also { membershipFreeze ->
                        if (membershipFreeze != null) {
                            // A membership counts as frozen only when both dates are present: a
                            // startDate with a null endDate gives active.
                            val isFrozen: Boolean = membershipFreeze.startDate != null
                                    && membershipFreeze.endDate != null
                            if (isFrozen) {
                                // These writes change the object already held in
                                // selectedMembership. When no membership is selected, they do
                                // nothing.
                                viewModel.selectedMembership.value?.status = SubscriptionStatus.frozen
                            } else {
                                viewModel.selectedMembership.value?.status = SubscriptionStatus.active
                            }

                            viewModel.selectedMembership.value?.freezingStartDate = membershipFreeze.startDate
                            viewModel.selectedMembership.value?.freezingEndDate = membershipFreeze.endDate
                            viewModel.selectedMembership.value?.freezing = membershipFreeze.freezing
                            // Assigning the same object again notifies observers, because the
                            // edits above changed the object without calling setValue.
                            viewModel.selectedMembership.value = viewModel.selectedMembership.value
                        }
                    }
                }
            }
        }
    }
    class GiftItemBinder : ItemAdapter.ItemCallbacks {
        override fun onBind(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
            // The cast throws if the adapter passes another type or null.
            val gift = item as MembershipGift
            view.findViewById<TextView>(R.id.tvTitle).apply {
                text = gift.name
                // The title is hidden when the name is null or empty, so such a row shows only the
                // description and the image.
                visibility = if (gift.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            view.findViewById<TextView>(R.id.tvDescription).text = gift.description

            view.findViewById<ImageView>(R.id.imageView).apply {
                // Glide.with(view) ties the load to the view's lifecycle, and every gift row gets
                // the same drawable.
                Glide.with(this)
                    .load(R.drawable.member_ship_gift)
                    .into(this)
            }
            val service = ProductType.service
        }
    }


    /**
     * setTextAppearance(int) exists only from API 23, so older versions keep their text style but
     * still get the tint and text color.
     */
    fun styleTransparentButton(button: MaterialButton) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            button.setTextAppearance(R.style.tv12Normal)
        }
        button.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.transparent))
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray3))
    }
    /**
     * Follows the same steps as styleTransparentButton, with a medium text style, a red background
     * tint and white text.
     */
    fun styleRedButton(button: MaterialButton) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            button.setTextAppearance(R.style.tv12Medium)
        }
        button.backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.red))
        button.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_full))
    }
    class ServiceAboutBinder : ItemAdapter.ItemCallbacks {
        override fun onBind(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
            // Each item must be a MembershipService, or the cast throws.
            val service = item as MembershipService

            view.findViewById<TextView>(R.id.tvTitle).text = service.name
            // The description comes from the first entry only, and an empty entryList leaves it
            // null. The image below is searched over all entries, so text and photo can come from
            // different entries, and Glide receives null when no entry has a photo.
            view.findViewById<TextView>(R.id.tvDescription).text = service.entryList.firstOrNull()?.shortDescription
            // Shows the first entry photo that is set
            Glide.with(view.findViewById<ImageView>(R.id.imgService)).load(service.entryList.find { it.photo != null }?.photo).into(view.findViewById<ImageView>(R.id.imgService))
        }
    }
    /**
     * Binds rows the same way as GiftItemBinder, but with the sales drawable in place of the gift
     * drawable.
     */
    class SalesItemBinder : ItemAdapter.ItemCallbacks {
        override fun onBind(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
            val gift = item as MembershipGift
            view.findViewById<TextView>(R.id.tvTitle).apply {
                text = gift.name
                visibility = if (gift.name.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            view.findViewById<TextView>(R.id.tvDescription).text = gift.description

            view.findViewById<ImageView>(R.id.imageView).apply {
                Glide.with(this)
                    .load(R.drawable.ic_member_ship_sales)
                    .into(this)
            }
        }
    }


}
