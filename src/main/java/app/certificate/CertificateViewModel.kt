/*
 * Holds the chosen gym and its certificate price list for CertificateFragment. fetchPriceList
 * reads the gym, sets the loading flag and queues a CertificatePriceList request with the gym's
 * uid. On success it clears loading and publishes the list to items, which the fragment observes.
 * Failures go to the base class's refreshCallback. The getters expose base-class flags and the gym
 * to the layout.
 */
package app.certificate

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.observers.AvailableFeaturesViewModel
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.model.CertificateBuyItem
import app.model.CertificateBuyItemListRequest
import app.model.GymId

class CertificateViewModel(
    application: Application
) : AvailableFeaturesViewModel(
    application
) {

    private val itemsLiveData = MutableLiveData<ArrayList<CertificateBuyItem>>()
    /**
     * items is the same object as itemsLiveData, so writes through either one reach the same
     * observers.
     */
    val items: MutableLiveData<ArrayList<CertificateBuyItem>> = itemsLiveData
    @JvmField val certificateLiveData = MutableLiveData<GymId?>()
    @JvmField val loadFailedLiveData = MutableLiveData<Boolean>()

    fun getLoading(): ObservableBoolean = isLoading

    fun getHasError(): ObservableBoolean = hasError

    /**
     * The gym whose certificates are listed; the layout shows its name.
     */
    fun getState(): LiveData<GymId?> = certificateLiveData

    fun fetchPriceList() {
        // With no gym set, no request is sent and no flag changes.
        certificateLiveData.value?.let {
            isLoading.set(true)
            refreshing.set(false)
            val body = CertificateBuyItemListRequest(it.uid)
            // The anonymous TypeToken subclass keeps the generic element type so the response can
            // be parsed into a list of CertificateBuyItem.
            val type = object : TypeToken<ArrayList<CertificateBuyItem>>() {}.type
            App.requestQueue.add(
                ApiRequest(
                    getApplication<Application>(),
                    RequestType.CertificatePriceList,
                    type,
                    body,
                    { result: ArrayList<CertificateBuyItem> -> isLoading.set(false); itemsLiveData.value = result },
                    refreshCallback
                )
            )
        }
    }
}
