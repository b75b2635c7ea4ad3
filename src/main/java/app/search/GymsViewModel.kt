/*
 * Holds the selected chain, the gym list fetched for it, and a name/address-filtered view of that
 * list. Construction reads the stored chain and immediately sends the first GymList request.
 * Results arrive through CallbackRouter(7, this). filterGyms derives filteredGymsLiveData from
 * gymsLiveData, so it only has an effect after a load has filled the full list.
 */
package app.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.callbacks.CallbackRouter
import app.model.Chain
import app.model.Gym
import app.observers.AvailableFeaturesViewModel
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.model.GymListRequest

class GymsViewModel(application: Application): AvailableFeaturesViewModel(application) {

    /**
     * A null chain makes loadGyms a no-op apart from clearing hasError.
     */
    val locationLiveData = MutableLiveData<Chain>()
    @JvmField val gymsLiveData = MutableLiveData<ArrayList<Gym>>()
    @JvmField val filteredGymsLiveData = MutableLiveData<ArrayList<Gym>>()

    init {
        val chain = Chain.ChainStore.loadChain(getApplication<Application>())
        locationLiveData.value = chain
        loadGyms()
    }

    fun loadGyms() {
        // Cleared before every attempt, so an error from an earlier filter or load does not
        // linger.
        hasError.set(false)
        val currentChain = locationLiveData.value
        currentChain?.let {
            isLoading.set(true)
            val requestObject = GymListRequest(it.code, null, 6)
            // On success (CallbackRouter 7) both lists receive the same sorted list, so the filter
            // starts from the full result; the list is also saved for the cached club list.
            val request = ApiRequest(getApplication<Application>(), RequestType.GymList, GymListTypeToken().type, requestObject, CallbackRouter(7, this), refreshCallback)
            App.AppAccessors.requestQueue.add(request)
        }
    }

    /**
     * Matches case-insensitively on name, or on address when one is present. For example, "PARK"
     * keeps a gym at "Park Avenue 5". An empty or null query restores the full list.
     */
    fun filterGyms(searchQuery: CharSequence?) {
        hasError.set(false)
        if (searchQuery.isNullOrEmpty()) {
            filteredGymsLiveData.value = gymsLiveData.value
        } else {
            filteredGymsLiveData.value = gymsLiveData.value?.let { original ->
                ArrayList(original.filter {
                    it.name.contains(searchQuery, ignoreCase = true)
                            || (it.address != null && it.address.contains(searchQuery, ignoreCase = true))
                })
            }
        }

        // An empty match sets hasError, but a list that is still null, because nothing has loaded
        // yet, leaves it false.
        if (filteredGymsLiveData.value?.size == 0) {
            hasError.set(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels outstanding GymList requests through the shared queue once this model is
        // discarded.
        App.AppAccessors.requestQueue.cancelAll(RequestType.GymList)
    }
}
