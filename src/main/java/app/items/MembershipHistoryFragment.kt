/*
 * Shows the history of one membership as a list: the view is inflated with data binding, bound to
 * an ItemsViewModel, and its RecyclerView is given an adapter that starts empty. If the fragment's
 * arguments carry "membershipUid", one MembershipHistory request is queued. A successful response
 * clears the loading flag and is written to viewModel.items, where the observer registered just
 * before picks it up. ItemBinder then fills each row from a MembershipHistory entry.
 */
package app.items

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ApiCommonRequestObject
import app.observers.BaseFragment
import app.observers.ObserverDispatcher
import com.nfg.fizkult.R
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class MembershipHistoryFragment : BaseFragment() {

    lateinit var binding: app.binding.ItemListBinding
    val cachedItems = mutableMapOf<String, View?>()

    /**
     * Starts with an empty list; each row is inflated from item_memberhip_history and filled by
     * ItemBinder.
     */
    @JvmField
    val adapter = app.ui.common.ItemAdapter(
        arrayListOf<app.model.MembershipHistory>(),
        R.layout.item_memberhip_history,
        ItemBinder()
    )

    lateinit var viewModel: app.items.ItemsViewModel
    companion object { const val DEFAULT_INT = 0 }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_membership_history, container, false)

        viewModel = ViewModelProvider(this).get(app.items.ItemsViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        observeViewModel(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Registered before the request is queued and tied to viewLifecycleOwner, so the response
        // value is delivered and observation stops when the view is destroyed.
        viewModel.items.observe(viewLifecycleOwner, ObserverDispatcher(25, this))

        // Without a "membershipUid" argument no request is made, isLoading is never set and the
        // list stays empty.
        arguments?.getString("membershipUid")?.let { membershipUid ->
            viewModel.isLoading.set(true)
            // HistoryListToken keeps the element type of ArrayList<MembershipHistory> at runtime,
            // which Gson needs to build typed entries. Failures go to viewModel.refreshCallback
            // instead of the success lambda.
            App.requestQueue.add(ApiRequest(viewModel.getApplication<Application>(), RequestType.MembershipHistory, HistoryListToken().type, ApiCommonRequestObject(membershipUid), { history: ArrayList<app.model.MembershipHistory> ->
                viewModel.isLoading.set(false)
                viewModel.items.value = history
            }, viewModel.refreshCallback))
        }
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.membership_history_navigation_bar_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    override fun clearViews() {
        cachedItems.clear()
    }

    // Fills a history row; the separator is shown only above the first entry.
    class ItemBinder : app.ui.common.ItemAdapter.ItemCallbacks {
        override fun onBind(view: View, data: Any, position: Int, adapter: app.ui.common.ItemAdapter) {
            val item = data as app.model.MembershipHistory
            // Position 0 shows the separator; positions 1, 2 and so on hide it with GONE, so it
            // takes no space.
            view.findViewById<View>(R.id.separatorTop).visibility = if (position == 0) View.VISIBLE else View.GONE
            // A null date leaves the date text empty through the safe call.
            view.findViewById<TextView>(R.id.tvDate).text = item.date?.format2("dd.MM.yyyy")
            view.findViewById<TextView>(R.id.tvTitle).text = item.operation
            view.findViewById<TextView>(R.id.tvDescription).text = item.description
        }
    }

}
