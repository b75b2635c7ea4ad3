package family

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model.Schedule
import schedule.filter.ScheduleFilterViewModel

/** Builds a list screen's view model from the list it shows; kind 2 is the schedule filter. */
class FamilyAccountViewModelFactory(
    private val application: Application,
    private val list: ArrayList<*>,
    private val kind: Int = 0
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (kind) {
        2 -> ScheduleFilterViewModel(application, list as ArrayList<Schedule>)
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    } as T
}
