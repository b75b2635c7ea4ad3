/*
 * A ViewModelProvider factory in which the constructor used decides the view model built: the
 * schedule, the service entry picker or the locker rent one. Each constructor wraps its arguments
 * in a lambda, and create calls that lambda on each request.
 */
package app.bookingservice

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.model.Locker
import app.model.Service2
import app.model.StorageType
import app.schedule.GymScheduleViewModel
import taldenor.TaldeNorViewModel

/** One factory, three screens: the schedule, the service entry picker and the locker rent. */
class BookingServiceEntryPickerViewModelFactory private constructor(private val create: () -> ViewModel) :
    ViewModelProvider.Factory {

    constructor(application: Application, serviceDescriptionId: String?, employeeId: String?) :
        this({ GymScheduleViewModel(application, serviceDescriptionId, employeeId) })

    constructor(application: Application, service: Service2, selectedEntryId: String?) :
        this({ BookingServiceEntryPickerViewModel(application, service, selectedEntryId) })

    constructor(application: Application, lockerType: StorageType, lockerData: Locker?) :
        this({ TaldeNorViewModel(application, lockerType, lockerData) })

    /**
     * modelClass is never read, and the lambda's result is returned by an unchecked cast, so
     * callers must ask for the class that matches the constructor they used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = create() as T
}
