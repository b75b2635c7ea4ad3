/*
 * Fetches the service packages for the package held in selectedClub by queuing an API request. The
 * Gson-parsed list goes to a PackageListObserver bound to this view model.
 */
package app.servicelist.ui

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers.AvailableFeaturesViewModel
import hammer.system.onsport.App
import app.model.PackageRequestObject
import hammer.system.onsport.models.PaymentPreparationRequestObject
import app.model.ServicePackage
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import ui.navigation.Screen

class ServicePackViewModel(application: Application) : AvailableFeaturesViewModel(application) {
    @JvmField val selectedClub = MutableLiveData<ServicePackage>()
    @JvmField val servicePackList = MutableLiveData<Screen>()
    @JvmField val paymentRequest = MutableLiveData<PaymentPreparationRequestObject>()

    fun loadServicePacks() {
        // Returns without sending a request or raising the loading flag when nothing is selected
        // or the selection has no uid.
        val uid = selectedClub.value?.uid ?: return
        // Raised before the request is queued so the UI shows loading while the request runs.
        isLoading.set(true)
        App.requestQueue.add(
            ApiRequest(
                getApplication(), RequestType.ServicePackList, ServicePackListType().type,
                PackageRequestObject(arrayListOf(uid)), PackageListObserver(this, 0), refreshCallback
            )
        )
    }
}
