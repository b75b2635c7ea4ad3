/*
 * Loads the freeze prices for one membership as soon as the view model is built, and tracks that
 * request through the base class's isLoading and hasError. The list request runs once for each
 * instance. Nothing here sets priceLiveData or orderRequest: they are filled from outside, and
 * FreezeObserver clears orderRequest after it starts payment.
 */
package membership.freeze

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.MembershipFreezePrice
import app.model.MembershipFreezePriceListRequest
import app.observers.AvailableFeaturesViewModel
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

/**
 * Freeze days that can be bought for the membership packageId (membershipFreezeList). The chosen
 * price is priceLiveData; the order that FreezePriceBinding builds from it is orderRequest.
 */
class FreezeViewModel(application: Application, uid: String) : AvailableFeaturesViewModel(application) {
    @JvmField val packageId: String = uid
    @JvmField val freezePrices = MutableLiveData<ArrayList<MembershipFreezePrice>>()
    @JvmField val priceLiveData = MutableLiveData<MembershipFreezePrice>()
    @JvmField val orderRequest = MutableLiveData<CustomerOrderRequestObject>()

    init {
        // Loading is raised before the request is queued, so progress shows from the start. Only
        // the success callback lowers it here; failures go to the base class's refreshCallback.
        isLoading.set(true)
        App.requestQueue.add(
            ApiRequest(
                getApplication(),
                RequestType.MembershipFreezePriceList,
                PriceListTypeToken().type,
                MembershipFreezePriceListRequest(uid),
                { prices: ArrayList<MembershipFreezePrice>? ->
                    isLoading.set(false)
                    // A null or empty list counts as an error. For example, a membership with no
                    // freeze prices shows the error state even though the request itself
                    // succeeded.
                    hasError.set(prices.isNullOrEmpty())
                    freezePrices.value = prices
                },
                refreshCallback
            )
        )
    }
}
