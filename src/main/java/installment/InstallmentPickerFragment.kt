/*
 * Lets the user pick an installment plan for a membership order, then hands the order on. The
 * order arrives as JSON under "orderDataJson". onCreateView decodes it and sends an
 * AvailableInstallment request built from its price, gym, customer and gift groups, and the
 * response fills listLiveData and the adapter. Tapping a row sets selectedInstallment, which
 * redraws the check marks. A true clickEvent with a selection stores the plan's uid in orderData
 * and calls openOrder.
 */
package installment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.y
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.q_2
import app.binding.ListBinding
import app.callbacks.CallbackRouter
import app.membership6.MembershipOrderData
import app.model.MembershipPriceInstallment
import app.model.MembershipPriceInstallmentRequestObject
import app.observers.BaseFragment
import app.ui.common.ItemAdapter
import util.PriceFormatter
import com.nfg.fizkult.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import hammer.system.onsport.navigation.HostActivity
import ui.navigation.Screen
import ui.navigation.ScreenTransition

class InstallmentPickerFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }


	lateinit var binding: ListBinding
	lateinit var viewModel: ListViewModel

	/**
	 * Starts empty and is replaced only by a decoded argument. Without the argument no request is
	 * sent and the list stays empty.
	 */
	private var orderData = MembershipOrderData(null)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		setHasOptionsMenu(true)

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_installment_picker, container, false)
		binding.lifecycleOwner = this
		viewModel = ViewModelProvider(this).get(ListViewModel::class.java)
		binding.setViewModel(viewModel)
		observeViewModel(viewModel)

		binding.list.layoutManager =  LinearLayoutManager(context)
		// The adapter is a field built with the fragment, so it exists here. Its callbacks read
		// viewModel only when rows bind, after it has been assigned.
		binding.list.adapter = adapter

		// A chosen plan redraws the check marks; the continue button takes it to the order.
		viewModel.selectedInstallment.observe(viewLifecycleOwner, Observer { adapter.notifyDataSetChanged() })
		viewModel.clickEvent.observe(viewLifecycleOwner, Observer { clicked ->
			val installment = viewModel.selectedInstallment.value
			// A click with no selection is ignored and stays set. A later selection does not
			// trigger this observer.
			if (clicked == true && installment != null) {
				// Cleared before navigating, because LiveData gives a new observer its latest
				// value. A recreated view would otherwise open the order again.
				viewModel.clickEvent.value = null
				orderData.installmentId = installment.uid
				openOrder()
			}
		})
		viewModel.listLiveData.observe(viewLifecycleOwner, Observer { it?.let { list -> adapter.setItems(list) } })

		arguments?.apply {
			getString("orderDataJson")?.let {
				// If decoding yields null, no request is sent.
				gson.fromJson(it, MembershipOrderData::class.java)?.let{
					orderData = it
					val requestObject = MembershipPriceInstallmentRequestObject(
						orderData.membershipPriceItem?.uid,
						orderData.gymData?.uid,
						orderData.customerData?.uid,
						orderData.giftGroups
					)
					viewModel.isLoading.set(true)
					// The response is handled by CallbackRouter 16, which feeds listLiveData and so
					// the adapter.
					App.requestQueue.add(ApiRequest(
						context = viewModel.getApplication(),
						requestType = RequestType.AvailableInstallment,
						responseObjectType = InstallmentListType().type,
						requestBodyObject = requestObject,
						listener = CallbackRouter(16, viewModel),
						errorListener = viewModel.refreshCallback
					))
				}
			}
		}

		return binding.root
	}

	/** Opens the order screen with the order data, which now carries the chosen plan. */
	private fun openOrder() {
		val activity = activity ?: return
		val bundle = Bundle()
		// Passes the order, now with installmentId set, under the same key this fragment reads.
		bundle.putString("orderDataJson", PriceFormatter.toJson(orderData))
		val screen = Screen.MembershipOrder
		val transition = ScreenTransition.SlideInFromBottom
		val intent = Intent(activity, HostActivity::class.java)
		intent.putExtra("fragmentType", screen)
		// There are three outcomes. If q_2.i returns true, only an error is logged and nothing
		// opens. Inside a HostActivity, y.m gets the screen and bundle. Otherwise a new
		// HostActivity starts with the bundle and flags as extras.
		if (q_2.i(intent, "activityAnimation", transition, screen)) {
			Log.e("HostActivityBuilder", "launch: Fragment already added. Need fix.")
		} else if (activity is HostActivity) {
			y.m(activity, screen, bundle, false, false)
		} else {
			intent.putExtra("bundle", bundle)
			intent.putExtra("hideBackButton", false)
			intent.putExtra("hideActionBar", false)
			activity.startActivity(intent)
		}
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		activity?.setTitle(R.string.installment_navigation_bar_title)
	}

	@JvmField val adapter = ItemAdapter(arrayListOf<MembershipPriceInstallment>(), R.layout.item_installment, object : ItemAdapter.ItemCallbacks {
		override fun onBind(v: View, d: Any, p: Int, adapter: ItemAdapter) {
			val item = d as MembershipPriceInstallment

			v.findViewById<TextView>(R.id.tvTitle).text = item.name

			// Each schedule entry becomes one line: amount, then percent in parentheses with "%",
			// then either the "pay now" text for today's date or the "till" text with the date as
			// dd.MM.yyyy. Three payments give three lines.
			v.findViewById<TextView>(R.id.tvDescription).text = item.paymentSchedule?.joinToString("\n") { schedule ->
					(schedule?.amount?.let { PriceFormatter.formatPrice(it, v.context, true) } + " (" +
							schedule?.percent?.let { PriceFormatter.formatPrice(it, v.context, false) } + " %) " +
							if (schedule?.date?.isToday() ?: false) {
								getString(R.string.installment_payment_now)
							} else {
								String.format(getString(R.string.installment_payment_till_date), schedule?.date?.format2("dd.MM.yyyy"))
							})
				}

			// Rows are matched by uid, so the check mark follows the selected plan even when the
			// list object is replaced.
			v.findViewById<ImageView>(R.id.imgSelected).setImageDrawable( if(viewModel.selectedInstallment.value?.uid == item.uid) {
				ContextCompat.getDrawable(v.context, R.drawable.ic_ok_filled)
			} else {
				ContextCompat.getDrawable(v.context, R.drawable.circle_gray)
			})

			// Only the first row shows the top separator
			v.findViewById<View>(R.id.separatorTop).visibility = if (p > 0) View.GONE else View.VISIBLE
		}
		override fun onItemClick(v: View, d: Any, p: Int, adapter: ItemAdapter) {
			// Setting this fires the selectedInstallment observer, which redraws the rows.
			viewModel.selectedInstallment.value = d as MembershipPriceInstallment
		}
	})
}
