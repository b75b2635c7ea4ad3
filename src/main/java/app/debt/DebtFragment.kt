/*
 * Shows the user's debts in a pull-to-refresh list and lets them mark each one as paid, with the
 * total kept in DebtViewModel. onCreateView builds the binding and view model, attaches
 * debtAdapter, and registers observers on the debts and order LiveData. Tapping a row flips its
 * paid flag, recomputes the total and redraws every row. A result with requestCode 1234 and
 * RESULT_OK reloads the debts from the server.
 */
package app.debt

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.balance.history.ViewModelFactory
import app.binding.ListRefreshBinding
import app.callbacks2.MultiCallback
import app.listitems.ClickHandler2
import app.model.Debt
import app.observers.BaseFragment
import app.ui.common.ItemAdapter
import util.PriceFormatter
import com.nfg.fizkult.R

class DebtFragment : BaseFragment() {

    /**
     * Assigned only in onCreateView, yet both adapter callbacks read it, so no row may be bound or
     * clicked before then or a lateinit exception is thrown.
     */
    lateinit var viewModel: DebtViewModel
    lateinit var binding: ListRefreshBinding
    /**
     * Matched in onActivityResult; only a result coming back with this code triggers a reload.
     */
    @JvmField
    val requestCode = 1234

    @JvmField
    val debtAdapter: ItemAdapter = ItemAdapter(
        arrayListOf<Debt>(),
        R.layout.item_debt,
        object : ItemAdapter.ItemCallbacks {
            override fun onItemClick(view: android.view.View, item: Any, position: Int, adapter: ItemAdapter) {
                (item as Debt).paid = !item.paid
                viewModel.updateTotal()
                // Rebinds every row so onBind redraws the selection icon from the new paid value.
                adapter.notifyDataSetChanged()
            }

            override fun onBind(view: android.view.View, element: Any, layoutIndex: Int, adapter: ItemAdapter) {
                val item = element as Debt
                view.findViewById<TextView>(R.id.tvDebtName).text = viewModel.run { item.serviceList.joinToString("\n") { it.name } }
                view.findViewById<TextView>(R.id.tvTimeValue).text = item.date.format2("H:mm dd MMMM yyyy")
                view.findViewById<TextView>(R.id.tvGymValue).text = item.gym.name
                view.findViewById<TextView>(R.id.tvPriceWithoutDiscount).text = PriceFormatter.formatPrice(item.amount, view.context, true)
                view.findViewById<TextView>(R.id.tvPrice).text = PriceFormatter.formatPrice(item.discountedAmount, view.context, true)
                // Every row is reset to the gray circle first because views are recycled. Without
                // this, a recycled row could keep the filled icon of a paid debt.
                view.findViewById<ImageView>(R.id.ivSelected).setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.circle_gray))

                if (item.paid)
                    view.findViewById<ImageView>(R.id.ivSelected).setImageDrawable(ContextCompat.getDrawable(view.context, R.drawable.ic_ok_filled))
                // The price before discount is shown only when a discount applies
                view.findViewById<TextView>(R.id.tvPriceWithoutDiscount).visibility = if (item.discountedAmount == item.amount) {
                    // For example, amount 1000 and discountedAmount 800 show both prices, while
                    // equal values hide the old one.
                    android.view.View.GONE
                } else {
                    android.view.View.VISIBLE
                }
            }
        }
    )

    override fun onCreateView(
        inflater: android.view.LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): android.view.View {
        // Without this, onCreateOptionsMenu is not called and the title below is never set.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_debt, container, false)
        // Scoped to this fragment, so the view model's init starts the first load the first time
        // the view is created. requireNotNull throws if the fragment has no activity.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireNotNull(activity).application, 8)).get(DebtViewModel::class.java)
        // Lets the bound layout follow LiveData changes while this owner is active.
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        observeViewModel(viewModel)
        showLoading(this)

        binding.image.setOnClickListener(ClickHandler2(15, this))

        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            setNestedScrollingEnabled(false)
            adapter = debtAdapter
        }

        // Tied to viewLifecycleOwner so the observers are removed when the view is destroyed and
        // are not stacked when it is recreated.
        viewModel.debts.observe(viewLifecycleOwner, DebtObserver(this, 0))
        binding.refreshLayout.setOnRefreshListener(MultiCallback(27, this))
        viewModel.order.observe(viewLifecycleOwner, DebtObserver(this, 1))

        viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The parameter shadows the field, so this.requestCode is needed to compare against 1234.
        if (requestCode == this.requestCode) {
            if (resultCode == android.app.Activity.RESULT_OK) {
                viewModel.loadDebts()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: android.view.Menu, inflater: android.view.MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Only sets the activity title; nothing is inflated into the menu.
        activity?.setTitle(R.string.debt_navigation_bar_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
