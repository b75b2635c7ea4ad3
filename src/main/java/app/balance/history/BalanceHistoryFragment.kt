package app.balance.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentBalanceOperationHistoryBinding
import app.observers.BaseFragment
import com.nfg.fizkult.R

class BalanceHistoryFragment : BaseFragment() {

	lateinit var binding: FragmentBalanceOperationHistoryBinding

	private lateinit var adapter: HistoryAdapter
	lateinit var viewModel: BalanceHistoryViewModel

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Without this, onCreateOptionsMenu is never called and the toolbar title is not set.
		setHasOptionsMenu(true)

		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_balance_operation_history, container, false)
		// Lets the layout's LiveData bindings update while this fragment is alive.
		binding.lifecycleOwner = this
		// The ViewModel lives in this fragment's store, so its init load runs once per scope, not
		// on every view recreation.
		viewModel = ViewModelProvider(this, ViewModelFactory(requireNotNull(activity).application))
			.get(BalanceHistoryViewModel::class.java)
		binding.viewModel = viewModel
		observeViewModel(viewModel)

		adapter = HistoryAdapter()
		// A tap only records the item; the selectedItem observer below does the navigation.
		adapter.onItemClickListener = { viewModel.selectedItem.value = it }

		val layoutManager = LinearLayoutManager(requireContext())
		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.adapter = adapter
		binding.recyclerView.addOnScrollListener(
			PaginationScrollListener(layoutManager, this)
		)

		viewModel.historyItems.observe(viewLifecycleOwner, Observer(adapter::setData))
		viewModel.isLoading.observe(viewLifecycleOwner, { binding.progressBar.showProgressBar(it) })

		binding.imageView.setOnClickListener { moveToGym() }

		viewModel.selectedItem.observe(viewLifecycleOwner, Observer {
			// Only a non-null selection opens details, replacing the content container on the back
			// stack so Back returns to the list.
			if(it != null) {
				parentFragmentManager.beginTransaction()
					.addToBackStack("history")
					.replace(R.id.content, BalanceHistoryDetailsFragment())
					.commit()
			}
		})

		// Pull-to-refresh hands loadData to refresh as the action to run.
		binding.swipeRefresh.setOnRefreshListener { viewModel.refresh({ viewModel.loadData() }) }

		return binding.root
	}

	override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
		super.onCreateOptionsMenu(menu, inflater)
		activity?.setTitle(R.string.transactions_navigation_bar_title)
	}
}
