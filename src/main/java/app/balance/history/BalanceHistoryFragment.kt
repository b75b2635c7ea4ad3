/*
 * Shows the balance operation history as a paged list that can be pulled to refresh. onCreateView
 * inflates the layout, gets a BalanceHistoryViewModel from ViewModelFactory, and connects the
 * RecyclerView to a HistoryAdapter and a PaginationScrollListener. Changes to the view model's
 * LiveData reach the fragment through ObserverDispatcher, and refresh goes through MultiCallback
 * 14.
 */
package app.balance.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RefreshListBinding4
import app.callbacks2.MultiCallback
import app.observers.BaseFragment
import com.nfg.fizkult.R

class BalanceHistoryFragment : BaseFragment() {

	companion object {
		const val DEFAULT_INDEX = 0
	}

	lateinit var binding: RefreshListBinding4

	lateinit var adapter: HistoryAdapter
	lateinit var viewModel: BalanceHistoryViewModel

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Without this call onCreateOptionsMenu is never invoked, and the title would not be set.
		setHasOptionsMenu(true)

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance_operation_history, container, false)
		// Lets the layout's LiveData bindings update while this fragment's view is alive.
		binding.lifecycleOwner = viewLifecycleOwner
		// The provider is scoped to this fragment, so the factory runs only when the fragment has
		// no stored view model yet. A recreated view gets the same instance and its loaded pages.
		viewModel = ViewModelProvider(this, ViewModelFactory(requireNotNull(activity).application, 0))
			.get(BalanceHistoryViewModel::class.java)
		binding.setViewModel(viewModel)
		observeViewModel(viewModel)

		adapter = HistoryAdapter()
		adapter.onItemClickListener = HistoryItemSelectAction(this)

		// The listener gets the same manager the RecyclerView uses, so it reads positions from the
		// list actually on screen.
		val layoutManager = LinearLayoutManager(requireContext())
		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.adapter = adapter
		binding.recyclerView.addOnScrollListener(
			PaginationScrollListener(layoutManager, this)
		)

		// The list with its date headers (MultiRunnable 10).
		viewModel.historyItems.observe(viewLifecycleOwner, ObserverDispatcher(this, 1))

		// The toolbar's back arrow (@id/ivBack).
		binding.imageView.setOnClickListener { activity?.onBackPressed() }

		// A selected operation opens its details in HistoryBottomSheet.
		viewModel.selectedItem.observe(viewLifecycleOwner, ObserverDispatcher(this, 0))

		// Pull-to-refresh loads the first page again (MultiCallback 14 stops the spinner).
		binding.swipeRefresh.setOnRefreshListener(MultiCallback(14, this))

		return binding.root
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		// Sets the activity title here rather than in onCreateView, so it follows the options
		// menu.
		activity?.setTitle(R.string.transactions_navigation_bar_title)
	}
}
