/*
 * Holds the membership list and the one-shot selection events that the list fragment observes, and
 * loads the list from the server for a customer type. Construction sets the type to self, which
 * starts the first load. Later changes to a different type reload it, while the fragment calls
 * loadMemberships directly to refresh the same type.
 */
package app.membership4

import android.app.Application
import androidx.lifecycle.MutableLiveData

import app.model.Beneficiary
import app.model.Membership
import app.model.MembershipRequest
import app.observers.AvailableFeaturesViewModel

import com.google.gson.reflect.TypeToken

import hammer.system.onsport.App
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class MembershipViewModel(application: Application) : AvailableFeaturesViewModel(application) {
    @JvmField val memberships = MutableLiveData<ArrayList<Membership>>()
    @JvmField val selectedMembership = MutableLiveData<Membership?>()
    @JvmField val paymentRequest = MutableLiveData<PaymentPreparationRequestObject?>()
    @JvmField val pendingMembership = MutableLiveData<Membership?>()
    @JvmField val customerType = MutableLiveData<Beneficiary>()
    @JvmField val buyMembershipEvent = MutableLiveData<Boolean?>()

    init {
        setCustomerType(Beneficiary.self)
    }

    /**
     * Clears the list and the error flag and raises the loading flag before queuing the request.
     * The response arrives asynchronously and replaces the list.
     */
    fun loadMemberships(customerType: Beneficiary) {
        memberships.value = arrayListOf()
        hasError.set(false)
        isLoading.set(true)

        val request = MembershipRequest(customerType, null, null, 6)
        val responseType = object : TypeToken<ArrayList<Membership>>() {}.type
        val apiRequest = ApiRequest(
            getApplication<Application>(),
            RequestType.MembershipList,
            responseType,
            request,
            { response: ArrayList<Membership>? ->
                isLoading.set(false)
                // A null response leaves memberships null, which the fragment's update receiver
                // then skips.
                memberships.value = response
            },
            refreshCallback
        )

        App.requestQueue.add(apiRequest)
    }

    /**
     * Resets every one-shot event to null; each assignment notifies active observers, which
     * therefore receive null values.
     */
    fun clearSelections() {
        buyMembershipEvent.value = null
        selectedMembership.value = null
        paymentRequest.value = null
        pendingMembership.value = null
    }

    /**
     * Setting the same type again is a no-op, so no reload happens.
     */
    fun setCustomerType(customerType: Beneficiary) {
        if (customerType != this.customerType.value) {
            this.customerType.value = customerType
            loadMemberships(customerType)
        }
    }
}
