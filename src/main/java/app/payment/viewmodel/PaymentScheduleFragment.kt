/*
 * Shows membership payment dates and amounts that arrive as a JSON fragment argument. onCreateView
 * parses the "paymentScheduleData" string into a list and builds the view model from it through
 * the factory. It then attaches the adapter to the recycler view and observes the schedules and
 * isSet data. A tap on a row stores that schedule as selected and then sets isSet to true.
 */
package app.payment.viewmodel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import account.ChangeObserver
import app.binding.RecyclerBinding5
import app.model.MembershipPaymentSchedule
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import app.ui.common.ItemAdapter
import util.PriceFormatter
import app.viewmodel2.ViewModelFactory
import com.google.gson.reflect.TypeToken
import com.nfg.fizkult.R
import hammer.system.onsport.network.gson
import hammer.system.onsport.widgets.ActionCard

class PaymentScheduleFragment : BaseFragment() {

    lateinit var viewModel: PaymentScheduleViewModel
    private lateinit var binding: RecyclerBinding5
    val adapter = ItemAdapter(
        ArrayList<Any>(),
        R.layout.item_payment_schedule,
        object : ItemAdapter.ItemCallbacks {
            override fun onItemClick(
                item: View,
                obj: Any,
                position: Int,
                adapter: ItemAdapter
            ) {
                val schedule = obj as MembershipPaymentSchedule
                // selectedSchedule is set before isSet, so anything reacting to isSet can already
                // read the chosen schedule.
                viewModel.selectedSchedule.value = schedule
                viewModel.isSet.value = true
            }

            override fun onBind(
                item: View,
                obj: Any,
                position: Int,
                adapter: ItemAdapter
            ) {
                val schedule = obj as MembershipPaymentSchedule
                // The root of R.layout.item_payment_schedule must be an ActionCard, or this cast
                // throws.
                val actionCard = item as ActionCard
                // A null date or amount leaves the matching text null, since ?. and let both yield
                // null in that case.
                actionCard.title.text = schedule.date?.format2("dd.MM.yyyy")
                actionCard.value.text = schedule.amount?.let {
                    PriceFormatter.formatPrice(
                        it,
                        actionCard.context,
                        true
                    )
                }
            }

        }
    )

    /**
     * Keeps ArrayList<MembershipPaymentSchedule> as a full generic Type, so gson builds list
     * elements of that class.
     */
    internal class PaymentScheduleType : TypeToken<ArrayList<MembershipPaymentSchedule>?>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.setHasOptionsMenu(true)
        val layout = R.layout.fragment_membership_payment_schedule
        binding = DataBindingUtil.inflate(inflater, layout, container, false)
        binding.lifecycleOwner = this

        val json = arguments?.getString("paymentScheduleData")

        // Without the argument, only the inflated layout is returned: no view model is created, no
        // observers are set and the recycler view gets no adapter.
        if (json != null) {
            val arrayList = gson.fromJson<ArrayList<MembershipPaymentSchedule>>(
                json, PaymentScheduleType().type
            )
            val application = requireNotNull(this.activity).application

            val factory = ViewModelFactory(application, arrayList, 1)
            val clazz = PaymentScheduleViewModel::class.java
            viewModel = ViewModelProvider(this, factory).get(clazz)
            binding.setViewModel(viewModel)

            observeViewModel(viewModel)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            binding.recyclerView.adapter = adapter

            viewModel.schedules.observe(viewLifecycleOwner, ChangeObserver(22, this))
            viewModel.isSet.observe(viewLifecycleOwner, ObserverDispatcher(28, this))
        }
        return (binding.root)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        this.activity?.setTitle(R.string.payment_schedule_navigation_bar_title)
    }

    companion object {
        const val ZERO_CODE = 0
    }

}
