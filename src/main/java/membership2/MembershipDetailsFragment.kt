/*
 * Shows the details of a chosen membership: its services, gifts, discounts and payment schedule,
 * each in its own list bound to a MembershipViewModel. onCreateView builds the view model through
 * ViewModelFactory, wires the click listeners and adapters, and then reads three optional
 * arguments. These are a picker flag, a serialized MembershipOrderData that fills the view model's
 * state, and a serialized MembershipPriceItemRequest that starts a price request on
 * App.requestQueue. LiveData observers forward changes to FragmentObserver and
 * FragmentEventObserver, each with an index. When the customer picker returns, onActivityResult
 * stores the picked customer and sends a new price request built from the current details.
 */
package membership2

import android.app.Activity
import android.app.Application
import android.content.Intent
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
import com.bumptech.glide.Glide
import com.nfg.fizkult.R
import app.binding.DetailScreenBinding
import app.observers.BaseFragment
import app.ui.common.ItemAdapter
import app.ui.common.ItemAdapter.ItemCallbacks
import app.balance.history.ViewModelFactory
import app.membership4.ScreenClickListener
import app.listitems.ClickHandler
import app.callbacks.CallbackRouter
import app.membership6.MembershipOrderData
import app.model.MembershipPriceInfo
import app.model.MembershipPriceItemRequest
import app.model.MembershipService
import app.model.ServiceEntry
import app.model.PaymentSchedule
import app.model.ProductType
import app.model.Profile
import app.model.GymId
import util.PriceFormatter
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson

class MembershipDetailsFragment: BaseFragment() {
    lateinit var  binding: DetailScreenBinding
    lateinit var viewModel: MembershipViewModel
    /**
     * Starts as an empty order and is replaced in onCreateView when the arguments carry an
     * "orderDataJson" string.
     */
    @JvmField var orderData: MembershipOrderData = MembershipOrderData()


    /**
     * The request code that onActivityResult checks before it reads a picked customer from the
     * result.
     */
    @JvmField val belnoTixRequestCode = 1923

    companion object {
        const val NONE = 0
        const val REQUEST_CODE_BASE = 0
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Without this call onCreateOptionsMenu is not invoked, and the activity title is never
        // set.
        setHasOptionsMenu(true)
        // Inflate the view for this fragment
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_membership_price_item, container, false)
        // Lets the data-binding expressions observe LiveData in the view model and refresh while
        // this fragment is alive.
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(this,
            ViewModelFactory(
                requireNotNull(activity).application,
                18
            )
        )
            .get(MembershipViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        binding.icon2.setOnClickListener(ScreenClickListener(3, this@MembershipDetailsFragment))
        binding.actionButton.setOnClickListener(ClickHandler(26, this))
        binding.listOne.adapter = serviceAdapter
        binding.listThree.adapter = itemAdapter
        binding.listTwo.adapter = discountAdapter
        binding.listFour.adapter = paymentScheduleAdapter
        arguments?.let{
            // A Bundle returns false for a missing boolean key, so the picker flag is off unless
            // it is passed.
            val showPicker = it.getBoolean("showBelnoTix")
            viewModel.gymListRequested.value = showPicker

        }

        // The lambda parameter is the arguments Bundle itself. Its "orderDataJson" entry is
        // parsed, and each non-null part of the order fills the matching view-model field.
        arguments?.let{ orderDataJson->
            if (orderDataJson.getString("orderDataJson") != null) {
                var temp = gson.fromJson(orderDataJson.getString("orderDataJson"), MembershipOrderData::class.java)
                temp?.let{
                    orderData = it
                    it.gymData?.let{ g->
                        if (g.uid != null) {
                            // selectedId is what onActivityResult later needs to rebuild the cart,
                            // and a null uid leaves the earlier value in place.
                            viewModel.selectedId = g.uid
                        }
                    }
                    it.membershipPriceItem?.let{ h->
                        viewModel.details.value = h
                    }
                    it.membershipPriceItemInfo?.let{i->
                        viewModel.buildGiftList(i)
                    }
                    it.customerData?.let { c ->
                        viewModel.customerSummary.value = c
                    }
                }
            }
        }

        arguments?.let{
            val fromJsonRequest = it.getString("priceItemRequestObject")
            if ( fromJsonRequest != null) {
                var temp = gson.fromJson(fromJsonRequest, MembershipPriceItemRequest::class.java)
                temp?.let{
                    // The loading flag is set and the error flag cleared before the request is
                    // queued, so the view shows progress and hides any old error.
                    viewModel.isLoading.set(true)
                    viewModel.hasError.set(false)
                    val request = ApiRequest(
                        viewModel.getApplication<Application>(), RequestType.MembershipPriceItem,
                        MembershipPriceInfo::class.java,
                        temp,
                        CallbackRouter(19, viewModel),
                        viewModel.refreshCallback

                    )
                    // The result comes back through CallbackRouter(19, viewModel), and
                    // viewModel.refreshCallback is passed as well.
                    App.requestQueue.add(request)
                }
            }
        }

        // These observers are registered after the arguments set their values, but LiveData
        // delivers the latest value once the owner is active, so those values still reach them.
        viewModel.details.observe(viewLifecycleOwner, FragmentObserver(this, 0))

        viewModel.contract.observe(viewLifecycleOwner, FragmentEventObserver(this, 0))

        viewModel.giftItems.observe(viewLifecycleOwner, FragmentObserver(this, 1))

        viewModel.clientPickRequested.observe(viewLifecycleOwner, FragmentEventObserver(this, 1))

        viewModel.clubPickRequested.observe(viewLifecycleOwner, FragmentObserver(this, 2))

        viewModel.paymentMethod.observe(viewLifecycleOwner, FragmentEventObserver(this, 2))

        viewModel.emptyCustomerAlert.observe(viewLifecycleOwner, FragmentObserver(this, 3))


        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful result for belnoTixRequestCode is handled, and every other result is
        // ignored.
        if ( requestCode == belnoTixRequestCode && resultCode == Activity.RESULT_OK){
            data?.let{
                val customerData = it.getStringExtra("customerSimpleData")
                // The "customerSimpleData" extra is parsed as a GymId. If it is missing or parses
                // to null, nothing below runs.
                val customerSummary = gson.fromJson(
                    customerData,
                    GymId::class.java)

                customerSummary?.let{
                    viewModel.customerSummary.value = customerSummary
                    // A new price request is sent only when both selectedId and details are
                    // already set, for example from the order arguments or an earlier response.
                    viewModel.selectedId?.let{ selectedId ->
                        viewModel.details.value?.let{
                            viewModel.isLoading.set(true)
                            viewModel.hasError.set(false)
                            var gymId = it.uid
                            var subGymId = it.uidDescription
                            val application = viewModel.getApplication<Application>()
                            // The customer id first comes from the summary set just above, and the
                            // stored profile's uid is used only when that is null.
                            var customerId = viewModel.customerSummary.value?.uid ?:
                                    Profile.ProfileLoader.load(application)?.uid
                            // The new cart is kept on the view model, so it holds the last request
                            // that was sent.
                            viewModel.cart = MembershipPriceItemRequest(
                                selectedId, gymId, subGymId, customerId
                            )
                            val request = ApiRequest(
                                application, RequestType.MembershipPriceItem,
                                MembershipPriceInfo::class.java,
                                viewModel.cart,
                                CallbackRouter(19, viewModel),
                                viewModel.refreshCallback

                            )
                            App.requestQueue.add(request)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.buy_membership_details_navigation_bar_title)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }


    // list 1
    @JvmField val serviceAdapter

            = ItemAdapter(
        ArrayList<MembershipService>(),
        R.layout.item_membership_service, ServiceItemBinder()
    )

    /**
     * The photo and the description can come from different entries. With entries [A(no photo,
     * text "x"), B(photo p)], the row shows image p and text "x", and an empty list leaves both
     * null.
     */
    class ServiceItemBinder : ItemCallbacks {
        override fun onBind(view: View?, item: Any?, position: Int, adapter: ItemAdapter) {
            (item as MembershipService).run {
                val service = this
                view!!.let {
                    val entry: ServiceEntry? = service.entryList.firstOrNull { it.photo != null }
                    Glide.with(it.findViewById<ImageView>(R.id.imgService))
                        .load(entry?.photo)
                        .into(it.findViewById<ImageView>(R.id.imgService))

                    it.findViewById<TextView>(R.id.tvTitle).setText(service.name)
                    val entry1: ServiceEntry? = service.entryList.firstOrNull()
                    it.findViewById<TextView>(R.id.tvDescription).setText(entry1?.shortDescription)
                }
            }
        }
    }


    // list two
    @JvmField val itemAdapter
            = ItemAdapter(
        ArrayList<MembershipViewModel.GiftListItem>(),
        R.layout.item_membership_gift, GiftItemBinder()
    )

    /**
     * Same layout as SalesItemBinder, but with the gift icon. The title is hidden when it is null
     * or empty, and the description is always set.
     */
    class GiftItemBinder : ItemCallbacks {
        override fun onBind(view: View?, item: Any?, position: Int, adapter: ItemAdapter) {
            (item as MembershipViewModel.GiftListItem).run {
                view!!.let {
                    it.findViewById<TextView>(R.id.tvTitle).let {
                        it.setText(title)
                        it.setVisibility(
                            if (title.isNullOrEmpty()) View.GONE else View.VISIBLE)
                    }
                    it.findViewById<TextView>(R.id.tvDescription)
                        .setText(description)

                    Glide.with(it.findViewById<ImageView>(R.id.imageView))
                        .load(R.drawable.member_ship_gift)
                        .into(it.findViewById<ImageView>(R.id.imageView))
                    val service = ProductType.service
                }
            }

        }
    }


    // Sales items
    @JvmField val discountAdapter
            = ItemAdapter(
        ArrayList<MembershipViewModel.GiftListItem>(),
        R.layout.item_membership_gift, SalesItemBinder()
    )

    /**
     * Shares the gift row layout and differs only in the sales icon drawable.
     */
    class SalesItemBinder : ItemCallbacks {
        override fun onBind(view: View?, item: Any?, position: Int, adapter: ItemAdapter) {
            (item as MembershipViewModel.GiftListItem).run {
                view!!.let {
                    it.findViewById<TextView>(R.id.tvTitle).let {
                        it.setText(title)
                        it.setVisibility(
                            if (title.isNullOrEmpty()) View.GONE else View.VISIBLE)
                    }
                    it.findViewById<TextView>(R.id.tvDescription)
                        .setText(description)
                    Glide.with(it.findViewById<ImageView>(R.id.imageView))
                        .load(R.drawable.ic_member_ship_sales)
                        .into(it.findViewById<ImageView>(R.id.imageView))
                }
            }
        }
    }

    /**
     * This binder is an anonymous object rather than a nested class because it calls the
     * fragment's getString and requireContext. requireContext throws if a row is bound while the
     * fragment is detached.
     */
    @JvmField val paymentScheduleAdapter
            = ItemAdapter(
        ArrayList<PaymentSchedule>(),
        R.layout.item_payment_schedule_member_ship, object : ItemCallbacks {
            override fun onBind(view: View?, item: Any?, position: Int, adapter: ItemAdapter) {

                (item as PaymentSchedule).run {
                    view!!.let {
                        // The divider is hidden on the first row only, so the lines appear between
                        // payments and not above the first one.
                        it.findViewById<View>(R.id.divider).visibility = if (position == 0)
                            View.GONE else View.VISIBLE

                        it.findViewById<TextView>(R.id.price).setText(
                            getString(R.string.member_ship_for_monthly_payment_price
                                , amount?.let { PriceFormatter.formatPrice(
                                    it,
                                    requireContext(),
                                    false
                                )
                                }
                            )

                        )

                        // Counts above 2 use the "many" string. For example, 3 gives the many
                        // form, while 2, or a null count taken as 0, gives the other form.
                        it.findViewById<TextView>(R.id.month).setText(
                            if((paymentNumber ?: 0) > 2)
                                getString(R.string.member_ship_for_monthly_payment_many
                                    , paymentNumber) else getString(R.string.member_ship_for_monthly_payment
                                    , paymentNumber)

                        )
                    }
                }

            }
        }

    )

}
