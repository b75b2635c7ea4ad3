/*
 * Lists the user's notifications in a swipe-to-refresh RecyclerView backed by
 * NotificationsViewModel. onCreateView binds the model, feeds notificationsLiveData into the
 * adapter and loadingLiveData into the refresh spinner. It also hooks up scroll, tap and
 * pull-to-refresh. A pull reloads with the current time. The "read all" menu item marks every
 * listed note as read after a confirmation dialog, and pausing the fragment marks the model's
 * notifications as read.
 */
package notifications

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.SwipeListBinding
import app.dialog.CommonDialog
import app.observers.BaseFragment
import app.ui.common.DateTime
import com.nfg.fizkult.R
import kotlinx.coroutines.launch
import java.util.Calendar

class NotificationsFragment: BaseFragment() {

    /**
     * All three are assigned in onCreateView; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: SwipeListBinding
    lateinit var viewModel: NotificationsViewModel
    lateinit var adapter: NotificationAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notifications, container, false)
        // Lets the data-binding layout observe the model's LiveData.
        binding.lifecycleOwner = this

        // ViewModelProvider keeps one instance per fragment across configuration changes, unlike a
        // directly constructed view model.
        // The view model takes only the application, which the default factory passes.
        viewModel = ViewModelProvider(this).get(NotificationsViewModel::class.java)

        binding.viewModel = viewModel
        observeViewModel(viewModel)

        // Starts empty; the notificationsLiveData observer below supplies the items.
        adapter = NotificationAdapter(requireContext(), arrayListOf())
        adapter.listener = NotificationRouter(this)

        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(NotificationScrollListener(layoutManager, this))
        viewModel.notificationsLiveData.observe(viewLifecycleOwner) { notifications ->
            adapter.setItems(notifications)
        }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            binding.swipeRefreshLayout.isRefreshing = loading
        }

        // Tapping the image scrolls the list back to the first notification.
        binding.imageView.setOnClickListener {
            binding.recyclerView.smoothScrollToPosition(0)
        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The list's own progress bar shows the reload, so the swipe spinner is cleared first.
            binding.swipeRefreshLayout.isRefreshing = false
            val calendar = Calendar.getInstance()
            // Calendar months are zero-based, hence the +1. For example, March (Calendar value 2)
            // is sent as 3.
            viewModel.loadNotifications(
                DateTime(
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), calendar.get(Calendar.MILLISECOND)
                )
            )
        }

        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.action_read_all -> {
                // On confirm, one read request is sent per notification with a non-null noteId. A
                // null list sends nothing.
                CommonDialog(getString(R.string.notification_list_read_all_alert_title), null, true, null)
                    .apply {
                        positiveListener = View.OnClickListener {
                            dismiss()
                            viewModel.notificationsLiveData.value?.forEach { notification -> notification?.noteId?.let { viewModel.markAsRead(it) } }
                        }
                    }
                    .show(childFragmentManager, "ReadAllDialog")
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Marks every entry of the model's notifications list as read. If that list is still null,
     * nothing is sent.
     */
    override fun onPause() {
        super.onPause()

        with(viewModel) {
            viewModelScope.launch {
                notifications?.forEach { notification -> markAsRead(notification.noteId) }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // activity may be null, in which case the title is skipped.
        activity.let {
            it?.setTitle(getString(R.string.notification_list_navigation_bar_title))
        }

        inflater.inflate(R.menu.notifications_menu, menu)
    }

    companion object {
        const val DEFAULT_FLAG = 0

        private const val DEFAULT_ID = 0
    }
}
