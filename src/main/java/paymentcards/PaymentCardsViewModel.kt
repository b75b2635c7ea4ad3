/*
 * Loads the user's payment methods when created and splits the PaymentMethods response into cards
 * and SBP banks LiveData for the fragment. cardAddResult holds the Payment of a started binding.
 * isLoading and refreshCallback come from AvailableFeaturesViewModel.
 */
package paymentcards

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.PaymentFpsMethod
import app.model.Payment
import app.model.PaymentCardMethod
import app.model.PaymentMethods
import app.observers.AvailableFeaturesViewModel
import hammer.system.onsport.App
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import com.google.gson.reflect.TypeToken

class PaymentCardsViewModel(application: Application) : AvailableFeaturesViewModel(application) {

    val cards = MutableLiveData<ArrayList<PaymentCardMethod>>()
    val sbpBanks = MutableLiveData<ArrayList<PaymentFpsMethod>>()
    val cardAddResult = MutableLiveData<Payment?>()

    init {
        // Loading starts in the constructor, so the first ViewModelProvider get already sends the
        // request.
        loadCards()
    }

    fun loadCards() {
        isLoading.set(true)
        val request = ApiRequest(
            getApplication(),
            RequestType.PaymentCardList,
            CardListType().type,
            null,
            this::onComplete,
            refreshCallback
        )
        // The fragment calls this again after a successful status check, and each call queues a
        // fresh request.
        App.requestQueue.add(request)
    }

    /**
     * A null result only clears the loading flag, and cards and
     * sbpBanks keep their previous values.
     */
    private fun onComplete(result: PaymentMethods?) {

        isLoading.set(false)

        if (null != result) {
            cards.setValue(result.cards)
            sbpBanks.setValue(result.fps)
        }

    }

    // Captures the generic response type for the request parser
    class CardListType : TypeToken<PaymentMethods>()
}
