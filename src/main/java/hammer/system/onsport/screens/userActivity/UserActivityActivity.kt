/*
 * Shows UserActivity entries in a snapping horizontal week strip and a vertical item list, both
 * driven by an ActivityViewModel. Taps on a day or an item write into selectedDay or
 * selectedActivity. Observers registered in onCreate react to those values and to the week,
 * refresh, date picker and view mode data. An optional selectedStartDate extra preselects a date.
 * scrollToNearestActivity and scrollToTop move the item list.
 */
package hammer.system.onsport.screens.userActivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.balance.ViewModelFactory
import app.observers.BaseToolbarActivity
import calendar.OnDayClickListener
import calendar.WeekAdapter
import com.nfg.fizkult.R
import app.ui.common.DateTime
import app.ui.common.ItemAdapter
import app.ui.common.ScrollNotifyMode
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.FabRecyclerBinding
import util.PriceFormatter
import hammer.system.onsport.network.gson
import kotlin.math.abs
import app.servicelist.ui.ActionClickListener
import app.model.BillingType
import app.model.DateCopy
import app.model.UserActivity
import app.useractivity.ActivityViewModel
import app.useractivity.DayPickListener
import app.useractivity.UserActivityNavigator
import app.useractivity.UserActivityObserver
import app.useractivity.UserActivityRefreshListener

class UserActivityActivity : BaseToolbarActivity() {

    lateinit var userActivityBinding: FabRecyclerBinding
    lateinit var userActivityViewModel: ActivityViewModel
    private lateinit var userActivityLayoutManager: LinearLayoutManager
    /**
     * Registered in onCreate, since result launchers must be registered before the activity
     * starts.
     */
    lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Built at field initialization, before userActivityViewModel is set, so the callback reads
     * the view model only when a day is tapped.
     */
    @JvmField val weekViewAdapter = WeekAdapter(arrayListOf(), object : OnDayClickListener {
        override fun onDayClick(selected: DateCopy) {
            // The day is stored before onSelectedDayChanged runs, so that call can read the new
            // value.
            userActivityViewModel.selectedDay.setValue(selected)
            userActivityViewModel.onSelectedDayChanged()
        }
    })
    @JvmField val itemAdapter = ItemAdapter(
        ArrayList<UserActivity>(),
        R.layout.item_user_activity,
        object : ItemAdapter.ItemCallbacks {
            override fun onItemClick(view: View, data: Any, position: Int, adapter: ItemAdapter) {
                val data = (data as UserActivity)
                // Items of type visit or guestVisit ignore taps. Any other type becomes
                // selectedActivity, which the observer with index 2 handles.
                if (data.docType != BillingType.visit && data.docType != BillingType.guestVisit) {
                    userActivityViewModel.selectedActivity.setValue(data)
                }
            }

            override fun onBind(view: View, data: Any, position: Int, adapter: ItemAdapter) {
                val data = (data as UserActivity)
                // H:mm gives the hour without a leading zero, such as 9:05 or 18:30.
                view.findViewById<TextView>(R.id.tvTimeStart).text = data.startDate.format2("H:mm")
                view.findViewById<TextView>(R.id.tvTimeEnd).text = data.endDate.format2("H:mm")
                // Null names are dropped and the rest are stacked one per line, so Yoga, null,
                // Pool shows as Yoga and Pool on two lines. A null serviceList leaves no text.
                view.findViewById<TextView>(R.id.tvServiceName).text = data.serviceList?.mapNotNull { it.name }?.joinToString("\n") { it }
                view.findViewById<TextView>(R.id.tvGym).text = data.gym?.name
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userActivityBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_activity)
        userActivityBinding.lifecycleOwner = this

        // получаем ссылку на view model с помощью factory:
        userActivityViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                this.application,
                26
            )
        ).get(ActivityViewModel::class.java)
        userActivityBinding.setViewModel(userActivityViewModel)
        this.bindViewModel(userActivityViewModel)

        // обработка нажатия кнопки
        userActivityBinding.icon
            .setOnClickListener(ActionClickListener(10, this))

        // Without the extra, or if it parses to null, no date is selected here.
        intent?.let {
            // сохраняем выбранное значение
            it.getStringExtra("selectedStartDate")?.let { startDate ->
                gson.fromJson(startDate, DateTime::class.java)?.let { dateTime ->
                    userActivityViewModel.selectDate(dateTime)
                }
            }
        }

        userActivityBinding.swipeRefresh
            .setOnRefreshListener(UserActivityRefreshListener(this))

        val activityResultContract = ActivityResultContracts.StartActivityForResult()
        // The same listener class serves swipe refresh above and returned activity results here.
        activityResultLauncher =
            registerForActivityResult(activityResultContract, UserActivityRefreshListener(this))

        // наблюдение за изменениями в ui:
        userActivityViewModel
            .weekActivities.observe(this, UserActivityObserver(this, 0))
        userActivityViewModel
            .selectedDay.observe(this, UserActivityNavigator(this, 0))
        userActivityViewModel
            .weeks.observe(this, UserActivityObserver(this, 1))
        userActivityViewModel
            .refreshRequest.observe(this, UserActivityNavigator(this, 1))
        userActivityViewModel
            .selectedActivity.observe(this, UserActivityObserver(this, 2))
        userActivityViewModel
            .datePickerRequest.observe(this, UserActivityNavigator(this, 2))

        userActivityViewModel
            .viewMode.observe(this, UserActivityObserver(this, 3))


        val weekLayoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        userActivityBinding.rvWeekView.layoutManager = weekLayoutManager
        userActivityBinding.rvWeekView.adapter = weekViewAdapter
        // The PagerSnapHelper makes the week strip settle one page at a time, with DayPickListener
        // attached in NOTIFY_ON_SCROLL_STATE_IDLE mode.
        PriceFormatter.attachSnapHelper(userActivityBinding.rvWeekView, PagerSnapHelper(), DayPickListener(this), ScrollNotifyMode.NOTIFY_ON_SCROLL_STATE_IDLE)

        // Kept in a field because scrollToNearestActivity starts its smooth scroll on this
        // manager.
        userActivityLayoutManager = LinearLayoutManager(this)
        userActivityBinding.recyclerView.layoutManager = userActivityLayoutManager
        userActivityBinding.recyclerView.adapter = itemAdapter
    }

    // прокручивает список к занятию, чьё начало ближе всего к выбранной дате
    fun scrollToNearestActivity() {
        val userActivityScroller = UserActivitySmoothScroller(userActivityBinding.root.context)
        // Nothing happens when no day is selected. Example: a selected day at 1000 ms and item
        // starts at 400, 1300 and 2000 give distances of 600, 300 and 1000, so index 1 is
        // targeted. On a tie, the first item wins.
        userActivityViewModel.selectedDay.value?.millis?.let { dayToPick ->
            val nearestStartDate = itemAdapter.items
                .map { (it as UserActivity).startDate.millis }
                .minByOrNull { abs(dayToPick - it) }
            val nearestActivity = itemAdapter.items.indexOfFirst {
                (it as? UserActivity)?.startDate?.millis == nearestStartDate
            }
            // With an empty list, indexOfFirst yields -1, and the IllegalArgumentException the
            // scroller raises for that position is caught and printed.
            try {
                userActivityScroller.targetPosition = (nearestActivity)
                userActivityLayoutManager.startSmoothScroll(userActivityScroller)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Jumps to the first item at once, without animation.
     */
    fun scrollToTop() = userActivityBinding.recyclerView.scrollToPosition(0)

    companion object {
        const val DEFAULT_TAG = 0
    }
}
