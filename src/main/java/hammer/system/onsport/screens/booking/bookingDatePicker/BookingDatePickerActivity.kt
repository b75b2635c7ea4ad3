/*
 * Shows a week-based date picker and a row of time tags for a booking. onCreate reads gymId,
 * employeeId, serviceEntryId and dateString from the intent, builds the view model through a
 * factory, and registers observers for slots, the selected date, the selected time and the close
 * event. When gymId is missing, none of this setup happens. Day clicks in the adapter write
 * selectedDate, and updateTimeSlots turns the selected day's hours into tappable tags that write
 * selectedEmployee.
 */
package hammer.system.onsport.screens.booking.bookingDatePicker

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.AbstractWeekPickerBinding
import app.booking.picker.BookingDatePickerViewModel
import app.booking.picker.BookingViewModelFactory
import app.model.DateCopy
import app.booking.picker.DateListObserver
import app.booking.picker.SelectionObserver
import app.observers.BaseToolbarActivity
import calendar.OnDayClickListener
import calendar.WeekAdapter
import com.nfg.fizkult.R
import hammer.system.onsport.widgets.TagView
import systems.belsalio.chats_core.utils.convertDpToPixels

class BookingDatePickerActivity : BaseToolbarActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    lateinit var viewModel: BookingDatePickerViewModel
    lateinit var binding: AbstractWeekPickerBinding

    /**
     * The adapter is built when the activity object is created, before viewModel is set. The
     * listener reads viewModel only when a day is clicked, so clicks must come after onCreate has
     * assigned it.
     */
    @JvmField var adapter = WeekAdapter(arrayListOf(), object : OnDayClickListener {
        override fun onDayClick(date: DateCopy) {
            viewModel.selectedDate.setValue(date)
        }
    })

    /**
     * Rebuilds the time tags for the currently selected date from scratch, so calling it
     * repeatedly never duplicates tags. With no selected date it only clears the row and leaves
     * emptyView as it was.
     */
    fun updateTimeSlots() {
        binding.layoutTimes.removeAllViews()

        viewModel.selectedDate.value?.let { selectedDate ->
            val slot = viewModel.slots.value?.find { it.date.isSameDay(selectedDate) }
            val hoursList = slot?.hoursList
            if (hoursList.isNullOrEmpty()) {
                binding.emptyView.visibility = View.VISIBLE
            } else {
                binding.emptyView.visibility = View.GONE
                for (hours in hoursList) {
                    val tagView = TagView(this)
                    tagView.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        // Margins of 8 dp on each side and 16 dp on top are converted to pixels
                        // for the device density.
                        leftMargin = tagView.context.convertDpToPixels(8)
                        rightMargin = tagView.context.convertDpToPixels(8)
                        topMargin = tagView.context.convertDpToPixels(16)
                    }
                    tagView.isSelected = viewModel.selectedEmployee.value == hours
                    tagView.bindLabelAndListener(hours.format2("H:mm")) {
                        viewModel.selectedEmployee.setValue(hours)
                    }

                    binding.layoutTimes.addView(tagView)
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_booking_date_picker) as AbstractWeekPickerBinding
        binding.lifecycleOwner = this

        setupToolbar(true)

        val extras = intent
        val gymId = extras.getStringExtra("gymId")
        if (gymId != null) {
            val employeeId = extras.getStringExtra("employeeId")
            val serviceEntryId = extras.getStringExtra("serviceEntryId")
            val dateString = extras.getStringExtra("dateString")

            // Only gymId is checked; the other three extras may be null and are passed on as they
            // are.
            viewModel = ViewModelProvider(this, BookingViewModelFactory(this.application, gymId, employeeId, serviceEntryId, dateString)).get(BookingDatePickerViewModel::class.java)

            binding.setViewModel(viewModel)
            bindViewModel(viewModel)

            // The slots build the weeks and the adapter; a picked day redraws the times; the
            // confirm button's closeEvent returns the picked time as "selectedEmployee".
            viewModel.slots.observe(this, DateListObserver(this, 0))
            viewModel.selectedDate.observe(this, SelectionObserver(this, 0))
            viewModel.selectedEmployee.observe(this, DateListObserver(this, 1))
            viewModel.closeEvent.observe(this, SelectionObserver(this, 1))
        }
    }
}
