package installment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentInstallmentPickerBinding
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
import kotlinx.android.synthetic.main.item_installment.view.*

class InstallmentPickerFragment : BaseFragment() {

	private lateinit var binding: FragmentInstallmentPickerBinding
	private lateinit var viewModel: ListViewModel

	// Stays as this empty default when the argument is missing or fails to parse, and then no
	// request is sent.
	private var orderData = MembershipOrderData(null)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		setHasOptionsMenu(true)

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_installment_picker, container, false)
		binding.lifecycleOwner = this
		viewModel = ViewModelProvider(this).get(ListViewModel::class.java)
		binding.viewModel = viewModel
		observeViewModel(viewModel)

		binding.list.layoutManager =  LinearLayoutManager(context)
		// adapter is a property set when the fragment is constructed, so it exists here although
		// declared at the end.
		binding.list.adapter = adapter

		viewModel.selectedInstallment.observe(viewLifecycleOwner, Observer {
			// Choosing an installment closes the picker by popping it off the back stack.
			parentFragmentManager.popBackStack()
		})
		viewModel.navigateBack.observe(viewLifecycleOwner, Observer {
			requireActivity().onBackPressed()
		})
		viewModel.installments.observe(viewLifecycleOwner, Observer { adapter.refresh(it) })

		// The request needs orderDataJson; the membership price, gym and customer uids plus gift
		// groups go in as given, nulls included.
		arguments?.apply {
			getString("orderDataJson")?.let {
				gson.fromJson(it, MembershipOrderData::class.java)?.let{
					orderData = it
					val requestObject = MembershipPriceInstallmentRequestObject(
						orderData.membershipPriceItem?.uid,
						orderData.gymData?.uid,
						orderData.customerData?.uid,
						orderData.giftGroups
					)
					viewModel.loadingIndicator.g(true)
					// The response is handled by onListReceived, which feeds installments and so
					// the adapter.
					App.requestQueue.add(ApiRequest(
						app = viewModel.getApplication(),
						request = RequestType.AvailableInstallment,
						responseClass = InstallmentListType().type,
						requestObject = requestObject,
						callback = viewModel::onListReceived,
						refresh = viewModel.refreshCallback
					))
				}
			}
		}

		return binding.root
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		activity?.setTitle(R.string.installment_navigation_bar_title)
	}

	private val adapter = ItemAdapter(arrayListOf(), R.layout.item_installment, object : ItemAdapter.ItemCallbacks {
		override fun onBind(v: View, d: Any, p: Int, adapter: ItemAdapter) {
			val item = d as MembershipPriceInstallment

			v.tvTitle.text = item.name

			// One line per payment, e.g. formatted amount, then " (", percent, " %) ", then the
			// now-or-date text; a null schedule leaves the text empty.
			v.tvDescription.text = item.paymentSchedule?.joinToString("\n") { schedule ->
					(schedule?.amount?.let { PriceFormatter.formatPrice(it, v.context, true) } + " (" +
							schedule?.percent?.let { PriceFormatter.formatPrice(it, v.context, false) } + " %) " +
							if (schedule?.date?.isToday() ?: false) {
								// A payment dated today shows the pay-now text instead of a date.
								getString(R.string.installment_payment_now)
							} else {
								// Other dates fill the till-date string, formatted like
								// 05.03.2024.
								String.format(getString(R.string.installment_payment_till_date), schedule?.date?.format2("dd.MM.yyyy"))
							})
				}

			// Selection is matched by uid rather than by object.
			v.imgSelected.setImageDrawable( if(viewModel.selectedInstallment.value?.uid == item.uid) {
				ContextCompat.getDrawable(v.context, R.drawable.ic_ok_filled)
			} else {
				ContextCompat.getDrawable(v.context, R.drawable.circle_gray)
			})

			// Only the first row shows the top separator
			v.separatorTop.visibility = if (p > 0) View.GONE else View.VISIBLE
		}
		override fun onItemClick(v: View, d: Any, p: Int, adapter: ItemAdapter) {
			// Setting this fires the selectedInstallment observer, which closes the picker.
			viewModel.selectedInstallment.value = d as MembershipPriceInstallment
		}
	})
}
