package observers

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.InvoiceType
import app.model.MembershipActivation
import app.model.MembershipActivationRequest
import app.model.PaymentObject
import app.observers.AvailableFeaturesViewModel
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import app.model.ServicePackage
import ui.navigation.Screen

class PackageListViewModel(application: Application) : AvailableFeaturesViewModel(application) {

    @JvmField
    val packs = MutableLiveData<ArrayList<ServicePackage>>()
    val selectedPack = MutableLiveData<ServicePackage>()
    val paymentRequest = MutableLiveData<PaymentPreparationRequestObject>()
    /** The screen the list's buy button opens (the pack price list). */
    @JvmField val paymentResult = MutableLiveData<Screen>()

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
        isLoading.set(true)
        hasError.set(false)
        App.requestQueue.add(ApiRequest<ArrayList<ServicePackage>>(getApplication(), RequestType.ServicePackList,
                object : TypeToken<ArrayList<ServicePackage>>() {}.type, null,
                PurchaseCallback(this)::onResponse, refreshCallback))
    }

    /**
     * Pays for a waiting pack: the fragment opens the payment screen for this one-pack request.
     * A pack without a uid does nothing.
     */
    fun openPayment(pack: ServicePackage) {
        pack.uid?.let { uid ->
            paymentRequest.value = PaymentPreparationRequestObject(arrayListOf(PaymentObject(uid, InvoiceType.pack, null)), null)
        }
    }

    /**
     * Activates a paid pack. On success the list is loaded again; on error PurchaseCallback
     * shows the message and reloads. A pack without a uid sends nothing.
     */
    fun activatePack(pack: ServicePackage) {
        val planId = pack.uid ?: return
        isLoading.set(true)
        App.requestQueue.add(ApiRequest<MembershipActivation>(getApplication(), RequestType.MembershipActivation,
                MembershipActivation::class.java, MembershipActivationRequest(planId), { loadPacks() }, PurchaseCallback(this)))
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
