package app.ui.servicepack

import android.app.Application
import androidx.lifecycle.MutableLiveData

import app.model.GymId
import app.model.Gym
import app.model.GymPackage
import app.model.GymServicesRequest
import app.observers.AvailableFeaturesViewModel
import app.ui.common.GymScreen

import app.callbacks.ResponseCallback
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class ServicePackViewModel(application: Application): AvailableFeaturesViewModel(application) {

    @JvmField val selectedGym = MutableLiveData<GymId>()
    val title = MutableLiveData<String>()
    val showError = MutableLiveData<Boolean>()
    val priceList = MutableLiveData<ArrayList<GymPackage>>()
    @JvmField val selectedPrice = MutableLiveData<GymPackage>()

    /**
     * Restores the saved gym; if none is stored, the prompt title and error flag are set at
     * creation.
     */
    init {
        selectGym(Gym.GymStorage.loadGym(application, GymScreen.ServicePackGym))
    }

    fun loadPriceList() {

        // The list is cleared before the gym check, so a missing gym still leaves an empty list.
        priceList.value = ArrayList<GymPackage>()
        val gym = selectedGym.value ?: return

        // The error is reset and loading is set before the request is queued.
        hasError.set(false)
        isLoading.set(true)

        with(GymServicesRequest(gym.uid)) {

            val type = ServicePackTypeToken().type
            val callback = ResponseCallback(26, this@ServicePackViewModel)

            val request = ApiRequest(getApplication(), RequestType.ServicePackPriceList, type, body = this,
                callback, refreshCallback)
            App.requestQueue.add(request)
        }
    }

    fun selectGym(gym: GymId?) {

        if (gym != null) {
            selectedGym.value = gym
            title.value = gym.name
            // Saving on every selection lets init restore this gym the next time the view model is
            // created.
            Gym.GymStorage.saveGym(getApplication(), gym, GymScreen.ServicePackGym)
            loadPriceList()
        } else {
            // A null gym leaves selectedGym and the price list unchanged.
            title.value = "Выберите клуб"
            showError.value = true
        }
    }
}
