/*
 * Lets the user pick a visit day from a week strip, then a session length in hours, then a start
 * time, all of it kept in BookingDatePickerViewModel LiveData. onCreate reads gymId and dateString
 * from the intent, builds the view model through a factory and attaches observers to its LiveData
 * fields. The week adapter's day clicks and the two tag listeners only write values back into the
 * view model, and observers react by calling populateHourTags and populateDateTags, which clear
 * and rebuild the two tag rows. Start-time tags depend on the chosen length, so the length row
 * must be filled before the start-time row.
 */
package hammer.system.onsport.screens.booking.bookingVisitDatePicker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseToolbarActivity
import app.binding.EmptyStateBinding
import calendar.OnDayClickListener
import calendar.WeekAdapter
import com.nfg.fizkult.R
import app.ui.common.DateTime
import hammer.system.onsport.widgets.TagView
import app.model.DateCopy
import systems.belsalio.chats_core.utils.convertDpToPixels
import app.booking.visitdate.BookingDatePickerViewModel
import app.booking.visitdate.ViewModelFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class BookingVisitDatePickerActivity: BaseToolbarActivity() {
    /**
     * Set in onCreate by casting the data-binding result, so it must not be read before onCreate.
     */
    lateinit var binding: EmptyStateBinding
    lateinit var viewModel: BookingDatePickerViewModel

    /**
     * Starts with no weeks; a day click only sets selectedDate, and the observers then rebuild the
     * tag rows.
     */
    @JvmField var adapter: WeekAdapter = WeekAdapter(
        arrayListOf(),
        object : OnDayClickListener {
            override fun onDayClick(dateCopy: DateCopy) {
                viewModel.selectedDate.value = dateCopy
            }
        }
    )

    /**
     * Rebuilds the row of length tags for the week containing the selected day, with one tag per
     * distinct non-null duration. For example, slots with durations 1, 2, null and 1 give the tags
     * 1 and 2. The row is cleared first, so repeated calls never stack tags, and it stays empty
     * when no day is selected.
     */
    fun populateHourTags() {
        binding.llHoursTags.removeAllViews()
        val date = viewModel.selectedDate.value ?: return
        val week = viewModel.findWeekFor(date)
        val slots = week?.timeRangeList
        // A missing week or a null time range list shows the empty-state text and leaves the row
        // empty.
        if (week == null || slots == null) {
            binding.tvPickerEmptyState.visibility = View.VISIBLE
            return
        } else {
            binding.tvPickerEmptyState.visibility = View.GONE
        }
        val durations = slots.map { it.duration }.filterNotNull()
        durations.distinct().forEach { hours ->
            val view = TagView(this)
            val layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Margins are 8dp left, 16dp top, 8dp right and none at the bottom, converted to
            // pixels.
            layoutParams.setMargins(
                view.context.convertDpToPixels(8),
                view.context.convertDpToPixels(16),
                view.context.convertDpToPixels(8),
                0
            )
            view.layoutParams = layoutParams
            // selectedIndex holds a duration in hours, not a position in the list, so it is
            // compared directly with the tag's hours.
            view.isSelected = viewModel.selectedIndex.value == hours

            view.bindLabelAndListener(
                resources.getQuantityString(R.plurals.common_plural_hour, hours, hours),
                TabClickListener(this, hours)
            )
            binding.llHoursTags.addView(view)
        }
    }


    /**
     * Rebuilds the start-time row from every slot whose duration equals selectedIndex. It returns
     * with the row empty when no day or no length is chosen, but it still updates the empty-state
     * text first.
     */
    fun populateDateTags() {
        binding.llSimpleDateTags.removeAllViews()
        val date = viewModel.selectedDate.value ?: return
        val week = viewModel.findWeekFor(date)
        val slots = week?.timeRangeList
        if (week == null || slots == null) {
            binding.tvPickerEmptyState.visibility = View.VISIBLE
            return
        } else {
            binding.tvPickerEmptyState.visibility = View.GONE
        }
        val index = viewModel.selectedIndex.value ?: return
        // Flattens the hour lists of all matching slots; distinct below drops a start time that
        // several slots share.
        val list = slots.filter { it.duration == index }.map { it.hoursList }.flatten()

        list.distinct().forEach { simpleDate ->
            val view = TagView(this)
            val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.setMargins(
                view.context.convertDpToPixels(8),
                view.context.convertDpToPixels(16),
                view.context.convertDpToPixels(8),
                0
            )
            view.layoutParams = layoutParams
            view.isSelected = viewModel.startDate.value == simpleDate

            // The label is the start time and the start plus the chosen length in hours, both as
            // HH:mm. For example, 09:00 with length 2 fills common_date_range with 09:00 and
            // 11:00. The calendar is cloned so that adding hours leaves the tag's own DateTime
            // unchanged, and a null calendar throws at the !! operator.
            view.bindLabelAndListener(
                    String.format(
                            this.getString(R.string.common_date_range),
                            simpleDate.format2("HH:mm"),
                            (simpleDate.calendar!!.clone() as Calendar).apply {
                                add(Calendar.HOUR_OF_DAY, index)
                            }.time?.let {
                                SimpleDateFormat("HH:mm", Locale.getDefault()).format(it)
                            }.orEmpty()),
                    PackButtonListener(this, simpleDate)
            )
            binding.llSimpleDateTags.addView(view)
        }
    }

    /**
     * Writes the tapped start time into startDate, which the observers pick up to redraw the
     * start-time row.
     */
    class PackButtonListener(val activity: BookingVisitDatePickerActivity, val value: DateTime?): View.OnClickListener {
        override fun onClick(v: View?) {
            activity.viewModel.startDate.value = value
        }
    }

    /**
     * Writes the tapped length in hours into selectedIndex, which drives the start-time row.
     */
    internal class TabClickListener(val activity: BookingVisitDatePickerActivity, val value: Int): View.OnClickListener {
        override fun onClick(v: View?) {
            activity.viewModel.selectedIndex.value = value
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val viewDataBinding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.activity_booking_visit_date_picker
        )
        // Throws ClassCastException if the layout's generated binding is not an EmptyStateBinding.
        binding = viewDataBinding as EmptyStateBinding
        binding.lifecycleOwner = this

        setupToolbar(true)

        setTitle(R.string.visit_select_date_navigation_bar_title)

        // Without a gymId the method returns before the view model exists, so the screen shows
        // only its toolbar and title. dateString may be null and is passed on as it is.
        val gymId = intent.getStringExtra("gymId") ?: return
        val date = intent.getStringExtra("dateString")

        val factory = ViewModelFactory(application, gymId, date)
        viewModel =
            ViewModelProvider(this, factory).get(BookingDatePickerViewModel::class.java)
        binding.setViewModel(viewModel)
        bindViewModel(viewModel)

        // Selector numbers must match the cases in PickerStateObserver and SelectedDateObserver.
        // The app.booking.visitdate observers build the weeks and return selectedStartDate /
        // selectedEndDate, the extras the visit booking screen reads.
        viewModel.weekList.observe(this, app.booking.visitdate.PickerStateObserver(this, 0))
        viewModel.selectedDate.observe(this, app.booking.visitdate.SelectedDateObserver(this, 0))
        viewModel.selectedIndex.observe(this, app.booking.visitdate.PickerStateObserver(this, 1))
        viewModel.startDate.observe(this, app.booking.visitdate.SelectedDateObserver(this, 1))
        viewModel.closeSignal.observe(this, app.booking.visitdate.PickerStateObserver(this, 2))
    }

    // 0: selected day changed, 1: selected start time changed
    class SelectedDateObserver(val activity: BookingVisitDatePickerActivity, val selector: Int): Observer<Any?> {
        /**
         * The value is ignored. Selector 0 rebuilds both rows because a new day changes the
         * available lengths, and selector 1 rebuilds only the start times.
         */
        override fun onChanged(value: Any?) {
            when (selector) {
                0 -> {
                    activity.populateHourTags()
                    activity.populateDateTags()
                }
                1 -> activity.populateDateTags()
            }
        }

    }

    companion object {
        /**
         * Equals RESULT_CANCELED.
         */
        const val DEFAULT_RESULT = Activity.RESULT_CANCELED
    }
}
