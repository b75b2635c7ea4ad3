/*
 * Lists polls as ActionCard rows in a RecyclerView backed by a fragment-level ItemAdapter.
 * onCreateView creates PollListViewModel, attaches the loading callback and starts loadPolls. The
 * pollList LiveData goes to a ResultDispatcher, and a tapped row is written to selectedPoll, which
 * a ChangeObserver watches. An activity result carrying this fragment's request code with
 * RESULT_OK triggers another load.
 */
package poll

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.balance.history.ViewModelFactory
import app.binding.PollsBinding
import app.model.Poll
import app.observers.BaseFragment
import app.ui.common.ItemAdapter
import account.ChangeObserver
import com.nfg.fizkult.R
import hammer.system.onsport.widgets.ActionCard
import hammer.system.onsport.widgets.ActionCard.Companion.bindCard
import notifications.ResultDispatcher

class PollListFragment : BaseFragment() {

    /**
     * onActivityResult compares against this value, so only results returned for 2244 lead to a
     * reload.
     */
    @JvmField val requestCode = 2244
    lateinit var viewModel: PollListViewModel
    lateinit var binding: PollsBinding
    /**
     * The adapter is built when the fragment is created, before viewModel is assigned; its
     * callbacks read viewModel only when a row is clicked, after onCreateView has set it.
     */
    @JvmField val adapter = ItemAdapter(arrayListOf<Poll>(), R.layout.item_action_card, object : ItemAdapter.ItemCallbacks {
        override fun onBind(itemView: View, item: Any?, position: Int, adapter: ItemAdapter) {
            val poll = item as Poll
            with(itemView as ActionCard) {
                // Both branches must set visibility because ActionCard views are recycled:
                // position 0 shows the separator, and position 3 hides it even if the view last
                // showed row 0.
                if (position > 0) {
                    topSeparator.visibility = View.GONE
                } else {
                    topSeparator.visibility = View.VISIBLE
                }
                val description = getString(R.string.poll_list_row_description).format(poll.endDate?.format2("dd MMMM yyyy"))
                val descriptionString = StringBuilder(description)
                // Comparing with true treats a null isCompleted as not completed.
                if (poll.isCompleted == true)
                    descriptionString.append(" ${getString(R.string.poll_list_row_completed)}")
                poll.title?.let { bindCard(it, descriptionString.toString()) }
            }

        }

        override fun onItemClick(itemView: View, item: Any?, position: Int, adapter: ItemAdapter) {
            val poll = item as Poll
            // Setting the value notifies the selectedPoll observer registered in onCreateView.
            viewModel.selectedPoll.value = poll
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_poll_list, container, false)
        viewModel = ViewModelProvider(this,
                ViewModelFactory(requireNotNull(this.activity).application, 22)).get(PollListViewModel::class.java)
        binding.lifecycleOwner = this
        binding.setHandler()
        observeViewModel(viewModel)
        // The callback is attached before loadPolls so it sees the isLoading.set(true) made there.
        viewModel.isLoading.addOnPropertyChangedCallback(loadingCallback)
        viewModel.loadPolls()
        val linearLayoutManager = LinearLayoutManager(binding.root.context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = adapter

        // The observers pick their action by the given id
        viewModel.pollList.observe(viewLifecycleOwner, ResultDispatcher(5, this))

        viewModel.selectedPoll.observe(viewLifecycleOwner, ChangeObserver(27, this))

        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // Any other result code is ignored, and the list keeps its current contents.
            if (resultCode == Activity.RESULT_OK) viewModel.loadPolls()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        activity?.setTitle(R.string.poll_list_navigation_bar_title)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }

    companion object {
        const val defaultValue = 0
    }
}
