package app.bookingservice

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.Service2
import app.model.ServiceEntry
import app.observers.AvailableFeaturesViewModel

/** The entries of one service for the entry picker; the picked one goes to selectedEntryLiveData. */
class BookingServiceEntryPickerViewModel(application: Application, service: Service2, val selectedEntryId: String?) :
    AvailableFeaturesViewModel(application) {
    val entriesLiveData: MutableLiveData<ArrayList<ServiceEntry>> = MutableLiveData(service.entries ?: ArrayList())
    val selectedEntryLiveData: MutableLiveData<ServiceEntry> = MutableLiveData()
}
