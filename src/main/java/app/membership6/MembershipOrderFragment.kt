/*
 * Shows a membership order before payment. onCreateView decodes the "orderDataJson" argument into
 * MembershipOrderData, turns its selected gifts into an OrderPackage, and sends a CustomerOrder
 * request through App.requestQueue. The first returned CustomerOrder goes to priceSummary. The
 * payment schedule rows are drawn by an ItemAdapter over the items list. A successful result from
 * the payment launcher sets noPaymentNeeded. In the success dialog, both the positive button and
 * cancel lead to finishWithSuccess, which removes the membership screen, finishes the activity
 * with RESULT_OK and broadcasts "membershipPaymentSuccess".
 */
package app.membership6

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.balance.ViewModelFactory
import app.dialog.CommonDialog
import util.PriceFormatter
import app.membership4.ScreenClickListener
import app.model.OrderPackage
import app.model.OrderPackageGiftGroup
import app.model.OrderPackageGiftItem
import app.model.PaymentSchedule
import app.observers.BaseFragment
import app.ui.common.ItemAdapter
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import taldenor.DialogButtonListener
import taldenor.DialogCancelListener
import com.nfg.fizkult.R
import app.binding.ListFooterBindingBase
import app.model.CustomerOrder
import ui.navigation.Screen

class MembershipOrderFragment : BaseFragment() {
    lateinit var viewModel: PaymentViewModel
    lateinit var binding: ListFooterBindingBase
    lateinit var paymentLauncher: ActivityResultLauncher<Intent>
    /**
     * This list is handed to the adapter below as its item list.
     */
    private val items = ArrayList<PaymentSchedule>()
    private val itemCallbacks: ItemAdapter.ItemCallbacks =
        object : ItemAdapter.ItemCallbacks {

            // Every item must be a PaymentSchedule, because the cast throws for any other type.
            override fun onBind(view: View, item: Any?, position: Int, adapter: ItemAdapter) {
                run {
                    val a = item as PaymentSchedule
                    // The divider is hidden on the first row only, so rows are separated without a
                    // line above the first.
                    view.findViewById<View>(R.id.divider).visibility =
                        if (position == 0) View.GONE else View.VISIBLE
                    // A null amount passes null as the format argument instead of a formatted
                    // price.
                    view.findViewById<TextView>(R.id.price).text =
                        getString(
                            R.string.member_ship_for_monthly_payment_price,
                            a.amount?.let { r ->
                                PriceFormatter.formatPrice(r,
                                    requireContext(), false)
                            }
                        )
                    // Example: paymentNumber 3 uses the "many" string, while 1, 2 or null use the
                    // other string. Null is compared as 0 but passed as null.
                    view.findViewById<TextView>(R.id.month).text =
                            if ((a.paymentNumber ?: 0) > 2) {
                                getString(R.string.member_ship_for_monthly_payment_many,
                                    a.paymentNumber)
                            } else {
                                getString(R.string.member_ship_for_monthly_payment,
                                    a.paymentNumber)
                            }
                }
            }

            override fun onItemClick(
                view: View, item: Any?, position: Int,
                adapter: ItemAdapter
            ) {
                super.onItemClick(view, item, position, adapter)
            }
        }
    /**
     * Property initializers run top to bottom, so itemCallbacks must stay declared above this
     * line; otherwise the adapter would receive null.
     */
    @JvmField val adapter = ItemAdapter(items, R.layout.item_payment_schedule_member_ship,
        itemCallbacks)
    /**
     * Does nothing if the fragment is no longer attached to an activity.
     */
    fun finishWithSuccess() {
        val activity = this.activity
        if (activity != null) {
            val fm = activity.supportFragmentManager
            val ft = fm.beginTransaction()
            ft.remove(Screen.Membership.getFragment())
            ft.disallowAddToBackStack()
            // The removal commits synchronously and tolerates an already saved state, so it
            // completes before the activity is finished below.
            ft.commitNowAllowingStateLoss()

            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            // LocalBroadcastManager works on the application context, so sending after finish() is
            // still delivered to registered receivers.
            LocalBroadcastManager.getInstance(activity)
                .sendBroadcast(Intent("membershipPaymentSuccess"))
        }
    }

    fun showPaymentSuccessDialog() {
        CommonDialog(
            message = getString(R.string.membership_order_payment_success_alert)
        ).apply {
            // Both buttons and dismissal complete the order, so the user cannot leave the dialog
            // without finishing.
            positiveListener = DialogButtonListener({
                finishWithSuccess()
            }, 1)
            cancelListener = DialogCancelListener(1) {
                finishWithSuccess()
            }
        }.show(childFragmentManager, "paymentCompletedDialog")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this, onCreateOptionsMenu is not called and the title below is never set.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_membership_order,
            container,
            false
        )
        binding.lifecycleOwner = this
        viewModel = ViewModelProvider(
            this, ViewModelFactory(
                requireNotNull(this.activity).application,
                15
            )
        ).get(PaymentViewModel::class.java)
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)

        // The launcher must be registered before the fragment reaches STARTED. onCreateView runs
        // before that.
        // A paid order (RESULT_OK from PaymentActivity) shows the success dialog.
        paymentLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.noPaymentNeeded.value = true
            }
        }
        binding.recyclerView.adapter = adapter
        // All four observers are tied to the view lifecycle and are attached before the order
        // request is sent.
        viewModel.paymentPreparation.observe(viewLifecycleOwner,
            MembershipPaymentObserver(this, 0))
        viewModel.membershipOrder.observe(viewLifecycleOwner, MembershipGiftObserver(this, 0))
        viewModel.priceSummary.observe(viewLifecycleOwner,
            MembershipPaymentObserver(this, 1))
        viewModel.noPaymentNeeded.observe(viewLifecycleOwner,
            MembershipGiftObserver(this, 1))
        arguments?.getString("orderDataJson")?.let { r ->
            gson.fromJson(r, MembershipOrderData::class.java)?.let { q ->
                viewModel.membershipOrder.value = q
                // Build the order package from the selected gifts and order data
                val a = ArrayList<OrderPackageGiftGroup>()
                // Each selected gift group becomes one OrderPackageGiftGroup with one item per
                // selected gift, and each item carries the group's messages. Example: a group with
                // 2 selected gifts yields 2 items with the same messages.
                q.selectedGifts?.forEach { fileChooserParams ->
                    val b = fileChooserParams.giftGroup.uidGiftGroup
                    val c = fileChooserParams.selectedItems
                    val d = c.size
                    val e = ArrayList<OrderPackageGiftItem>(d)
                    for (f in c) {
                        e.add(
                            OrderPackageGiftItem(
                                f.giftUid,
                                fileChooserParams.messages
                            )
                        )
                    }
                    a.add(
                        OrderPackageGiftGroup(
                            b,
                            fileChooserParams.giftGroup.uidDiscount, ArrayList(e)
                        )
                    )
                }
                // The argument after the gym uid is always null for this order.
                val b = OrderPackage(
                    q.membershipPriceItem?.uid,
                    q.gymData?.uid, null,
                    q.installmentId, a, q.customerData?.uid,
                    q.loanData, q.uidUpgrade
                )
                CustomerOrderRequestObject(b).run {
                    // The request object is kept on the view model before sending.
                    viewModel.customerOrder = this
                    // isLoading stays true until the success callback clears it.
                    viewModel.isLoading.set(true)
                    // The order's price (the first order of the answer) is shown and paid.
                    val request = ApiRequest(
                        viewModel.getApplication<Application>(),
                        RequestType.CustomerOrder,
                        MembershipListToken().type,
                        this,
                        { orders: ArrayList<CustomerOrder>? ->
                            viewModel.isLoading.set(false)
                            // An empty or null response sets priceSummary to null.
                            viewModel.priceSummary.value = orders?.firstOrNull()
                        },
                        viewModel.refreshCallback
                    )
                    // The request runs asynchronously; the callbacks above fire later, after
                    // onCreateView has returned.
                    App.requestQueue.add(request)
                }
            }
        }


        binding.icon.setOnClickListener(ScreenClickListener(2, this))
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The navigation title is set whenever the options menu is created.
        activity?.setTitle(R.string.membership_order_navigation_bar_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val defaultValue: Int = 0
    }
}
