package gym

import android.app.Application
import android.net.Uri
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackRouter
import app.model.Gym
import app.model.GymLoad
import app.model.GymRequest
import app.observers.AvailableFeaturesViewModel
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import ui.navigation.Screen

/**
 * The club screen (ActivityDetailedGym). It starts from the club passed as JSON, then asks for the
 * club's full card (gymInfo) and its current load (gymLoading, CallbackRouter 4).
 */
class GymDetailViewModel(application: Application, gymJsonString: String) : AvailableFeaturesViewModel(application) {

    @JvmField val gym = MutableLiveData<Gym>()
    @JvmField val gymLoad = MutableLiveData<GymLoad>()

    /** Whether the other departments of the club are shown. */
    @JvmField val expanded = ObservableBoolean(false)

    /** The screen a card asks for; the activity opens it with this club and clears it. */
    @JvmField val navigation = MutableLiveData<Screen?>()

    /** A geo: address of the club for a maps app, set by the map button. */
    @JvmField val mapUri = MutableLiveData<Uri?>()

    init {
        val passed = gson.fromJson(gymJsonString, Gym::class.java)
        gym.value = passed
        val request = GymRequest(passed.uid)
        isLoading.set(true)
        App.AppAccessors.requestQueue.add(ApiRequest(getApplication(), RequestType.GymInfo, Gym::class.java, request, { info: Gym ->
            isLoading.set(false)
            gym.value = info
        }, refreshCallback))
        App.AppAccessors.requestQueue.add(ApiRequest(getApplication(), RequestType.GymLoad, GymLoad::class.java, request, CallbackRouter(4, this), refreshCallback))
    }

    override fun onCleared() {
        super.onCleared()
        App.AppAccessors.requestQueue.cancelAll(RequestType.GymInfo)
        App.AppAccessors.requestQueue.cancelAll(RequestType.GymLoad)
    }
}
