/*
 * Loads the certificate list and sends activation requests, each queued on App.requestQueue with
 * isLoading set first. Responses are passed to callbacks constructed with this view model.
 * selectedCertificate is written by the fragment.
 */
package app.certificate2

import android.app.Application
import app.callbacks2.MultiCallback
import app.dispatch.Dispatcher
import app.model.Certificate
import app.model.CertificateActivationRequest
import app.model.CertificateActivationResponse
import app.observers.AvailableFeaturesViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class CertificateViewModel(application: Application) : AvailableFeaturesViewModel(application) {

    @JvmField var selectedCertificate: Certificate? = null

    private val certificatesLiveData=MutableLiveData<ArrayList<Certificate>>()
    /**
     * Same object as certificatesLiveData, so values set through either name reach the fragment's
     * observer.
     */
    val certificates:MutableLiveData<ArrayList<Certificate>> = certificatesLiveData

    init {
        // Runs on creation, so the list request is queued before the availability refresh.
        loadCertificates()
        refreshAvailability()
    }

    fun activateCertificate(activationRequest: CertificateActivationRequest) {
        isLoading.set(true)
        App.requestQueue.add(
            ApiRequest(
                getApplication<Application>(),
                RequestType.CertificateActivation,
                CertificateActivationResponse::class.java,
                activationRequest,
                MultiCallback(21,this),
                refreshCallback
            )
        )
    }
    fun loadCertificates() {
        isLoading.set(true)
        // hasError is reset only here, not when activating.
        hasError.set(false)
        App.requestQueue.add(
            ApiRequest(
                getApplication<Application>(),
                RequestType.CertificateList,
                CertificateListType().type,
                null,
                Dispatcher(28,this),
                refreshCallback
            )
        )
    }


    /**
     * Subclassing keeps the generic ArrayList<Certificate> type at runtime, which a plain class
     * reference would lose to erasure.
     */
    class CertificateListType : TypeToken<ArrayList<Certificate>>()


}
