package observers

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.observers.AvailableFeaturesViewModel
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.model.ServicePackage
import payment.PaymentPreparationResponse

class PackageListViewModel(application: Application) : AvailableFeaturesViewModel(application) {

    val packs = MutableLiveData<ArrayList<ServicePackage>>()
    val selectedPack = MutableLiveData<ServicePackage>()
    val paymentRequest = MutableLiveData<PaymentPreparationRequestObject>()
    val paymentResult = MutableLiveData<PaymentPreparationResponse>()

    /**
     * Loads once when the ViewModel is created; a view recreated with the same ViewModel keeps the
     * loaded list.
     */
    init {
        loadPacks()
    }

    fun loadPacks() {
        // The list is emptied before each request, so old items disappear while loading.
        packs.value = ArrayList()
        isLoading.value = true
        hasError.value = false
        App.getInstance().addToRequestQueue(ApiRequest<ArrayList<ServicePackage>>(getApplication(), RequestType.ServicePackList,
                object : TypeToken<ArrayList<ServicePackage>>() {}.type, null,
                { result ->
                    packs.value = result
                    isLoading.value = false
                }, refreshCallback))
    }

    /**
     * LiveData hands its last value to each new observer, so clearing prevents a recreated view
     * from reopening the same pack or payment.
     */
    fun clearSelection() {
        selectedPack.value = null
        paymentRequest.value = null
        paymentResult.value = null
    }
}
