/*
 * Loads the saved schedule classes from an internal file and builds a ScheduleFilterViewModel from
 * them. Each filter card is wired to click listeners, and each view model option is wired to an
 * observer. The menu's reset action clears the filters. Picker results arriving under
 * firstRequestCode or secondRequestCode replace the employee or service filter. Every later use of
 * viewModel is guarded, because it is only created when the file parses to a non-null list.
 */
package hammer.system.onsport.screens.schedule.scheduleFilter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.binding.ActionMenuBinding
import app.model.Schedule
import app.model.ServiceList
import app.observers.BaseToolbarActivity
import app.ui.common.GymScreen
import app.ui.common.getUidList
import hammer.system.onsport.network.gson
import family.FamilyAccountViewModelFactory
import schedule.filter.FilterChipObserver
import schedule.filter.ScheduleFilterClickListener
import schedule.filter.ScheduleFilterDialogListener
import schedule.filter.ScheduleFilterObserver
import schedule.filter.ScheduleFilterViewModel
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import com.nfg.fizkult.R

class ScheduleFilterActivity : BaseToolbarActivity() {
    companion object {
        const val CLASS_INIT = 0
        const val REQUEST_CODE = 0
    }

    lateinit var binding: ActionMenuBinding
    lateinit var viewModel: ScheduleFilterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_schedule_filter)
        binding.lifecycleOwner = this
        setupToolbar(true)
        setTitle(R.string.schedule_filter_navigation_bar_title)

        val gson = gson
        // Any IOException while opening or reading the file gives an empty string instead of a
        // crash. This includes a missing file, which throws FileNotFoundException.
        val data = try {
            openFileInput(GymScreen.ScheduleList.value)?.run {
                val inputStreamReader = InputStreamReader(this)
                val bufferedReader = BufferedReader(inputStreamReader)
                val stringBuilder = StringBuilder()
                var line: String? = null
                // readLine drops line terminators, so lines are joined with nothing between them.
                // For example, "[" on one line and "]" on the next become "[]", which parses the
                // same.
                while (bufferedReader.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
                // Closes the stream from openFileInput, which this run block receives as this.
                close()
                stringBuilder.toString()
            }.orEmpty()
        } catch (e: IOException) {
            ""
        }
        // Gson returns null for empty input, so without a saved list this whole block is skipped
        // and viewModel stays uninitialized.
        gson.fromJson<ArrayList<Schedule>>(data, ServiceList().type)?.let { serviceList ->
            val viewModelFactory = FamilyAccountViewModelFactory(application, serviceList, 2)
            // ViewModelProvider keeps the same view model across configuration changes, so the
            // factory is only used when no instance exists yet.
            viewModel = ViewModelProvider(this, viewModelFactory).get(ScheduleFilterViewModel::class.java)
            // Together with lifecycleOwner set above, this lets bound LiveData in the layout
            // update the views.
            binding.setViewModel(viewModel)

            // Most cards get one listener on the card and another on its right icon, and each
            // option LiveData gets one observer. The numeric second arguments are passed unchanged
            // into the listener and observer classes.
            binding.firstCard.iconRight.setOnClickListener(ScheduleFilterClickListener(this, 0))
            binding.firstCard.setOnClickListener(ScheduleFilterDialogListener(this, 4))
            viewModel.employeeOptions.observe(this, FilterChipObserver(this, 5))

            binding.secondCard.setOnClickListener(ScheduleFilterClickListener(this, 6))
            binding.secondCard.iconRight.setOnClickListener(ScheduleFilterDialogListener(this, 5))
            viewModel.serviceOptions.observe(this, ScheduleFilterObserver(this, 0))

            binding.tenthCard.setOnClickListener(ScheduleFilterDialogListener(this, 6))
            binding.tenthCard.iconRight.setOnClickListener(ScheduleFilterClickListener(this, 7))
            viewModel.dayTimeOptions.observe(this, ScheduleFilterObserver(this, 4))

            binding.ninthCard.setOnClickListener(ScheduleFilterClickListener(this, 8))
            binding.ninthCard.iconRight.setOnClickListener(ScheduleFilterDialogListener(this, 0))
            viewModel.studentLevelOptions.observe(this, FilterChipObserver(this, 0))

            binding.fourthCard.setOnClickListener(ScheduleFilterDialogListener(this, 1))
            binding.fourthCard.iconRight.setOnClickListener(ScheduleFilterClickListener(this, 1))
            viewModel.durationOptions.observe(this, ScheduleFilterObserver(this, 1))

            binding.thirdCard.setOnClickListener(ScheduleFilterClickListener(this, 2))
            binding.thirdCard.iconRight.setOnClickListener(ScheduleFilterDialogListener(this, 2))
            viewModel.filterFlagOne.observe(this, ScheduleFilterObserver(this, 2))

            // The sixth, seventh, fifth and eighth cards get only a card listener, with no icon
            // listener.
            binding.sixthCard.setOnClickListener(ScheduleFilterDialogListener(this, 3))
            viewModel.filterFlagTwo.observe(this, FilterChipObserver(this, 1))

            binding.seventhCard.setOnClickListener(ScheduleFilterClickListener(this, 3))
            viewModel.filterFlagThree.observe(this, FilterChipObserver(this, 3))

            binding.fifthCard.setOnClickListener(ScheduleFilterClickListener(this, 4))
            viewModel.filterFlagFour.observe(this, FilterChipObserver(this, 2))

            binding.eighthCard.setOnClickListener(ScheduleFilterClickListener(this, 5))
            viewModel.filterDescription.observe(this, FilterChipObserver(this, 4))

            // filterFlagSix is observed without a card listener of its own.
            viewModel.filterFlagSix.observe(this, ScheduleFilterObserver(this, 3))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.schedule_filter_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // After a reset the method still returns super's result rather than true.
            R.id.action_reset -> resetFilter()
        }

        return super.onOptionsItemSelected(item)
    }

    private fun resetFilter() {
        // Without a loaded schedule list, viewModel was never assigned. Reading an uninitialized
        // lateinit throws UninitializedPropertyAccessException, so reset does nothing in that
        // case.
        if (!::viewModel.isInitialized) return
        viewModel.setDateRange(null, null)
        viewModel.setDayTime(null)
        viewModel.setEmployees(null)
        viewModel.setDuration(null)
        viewModel.setStudentLevel(null)
        viewModel.setEmployees(null)
        viewModel.setServices(null)
        viewModel.setFilterFlagTwo(null)
        viewModel.setFilterFlagThree(null)
        viewModel.setFilterFlagOne(null)
        viewModel.setFilterFlagFour(null)
    }

    @JvmField val firstRequestCode = 1000
    @JvmField val secondRequestCode = 2000

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled or failed pickers, or a screen with no loaded classes, leave the filters untouched.
        if (resultCode == Activity.RESULT_OK && ::viewModel.isInitialized) {
            if (requestCode == firstRequestCode) {
                // A null list from getUidList leaves the employee filter as it is. An empty list
                // clears it to null, the same as reset. A result with two uids sets exactly those
                // two employees.
                data.getUidList()?.let { list ->
                    if (list.isEmpty()) {
                        viewModel.setEmployees(null)
                    } else {
                        viewModel.setEmployees(list)
                    }
                }
            }
            // The service filter is handled the same way. The two codes differ, so at most one
            // branch runs per result.
            if (requestCode == secondRequestCode) {
                data.getUidList()?.let { list ->
                    if (list.isEmpty()) {
                        viewModel.setServices(null)
                    } else {
                        viewModel.setServices(list)
                    }
                }
            }
        }

        // The base class still receives every result, including the ones handled above.
        super.onActivityResult(requestCode, resultCode, data)
    }
}
