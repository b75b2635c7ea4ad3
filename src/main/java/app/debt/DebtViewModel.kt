/*
 * Keeps the debt list, the pending order and the formatted total of the debts marked paid.
 * Creating it immediately queues a debts request through App.requestQueue.
 */
package app.debt

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.callbacks2.MultiCallback
import app.model.Debt
import app.observers.AvailableFeaturesViewModel
import util.PriceFormatter
import com.google.gson.reflect.TypeToken
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType

class DebtViewModel(application: Application) : AvailableFeaturesViewModel(application) {

    /**
     * Sums discountedAmount over paid debts only, starting from 0f. For example, paid 300 and 200
     * with unpaid 500 gives 500. A null or empty list formats 0.
     */
    fun updateTotal() {
        totalPrice.value = debts.value.orEmpty()
            .filter { it.paid }
            .fold(0f) { total, debt -> total + debt.discountedAmount }
            .let { PriceFormatter.formatPrice(it, getApplication(), true) }
    }

    fun loadDebts() {
        // Raised before the request is queued.
        isLoading.set(true)
        App.requestQueue.add(
            ApiRequest(
                context = getApplication(),
                requestType = RequestType.Debts,
                responseObjectType = DebtListType().type,
                requestBodyObject = null,
                listener = MultiCallback(28, this),
                errorListener = refreshCallback
            )
        )
    }

    @JvmField val debts = MutableLiveData<ArrayList<Debt>>()
    @JvmField val order = MutableLiveData<CustomerOrderRequestObject>()
    @JvmField val totalPrice = MutableLiveData<String>()

    init {
        // Kotlin runs initializers in declaration order, so the three LiveData fields already
        // exist when this first load starts.
        loadDebts()
    }

    /**
     * Subclassing TypeToken keeps ArrayList<Debt> available at runtime, so the response can be
     * parsed as a typed list.
     */
    class DebtListType : TypeToken<ArrayList<Debt>>()
}
