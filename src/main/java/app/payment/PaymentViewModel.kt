/*
 * Holds the state of a payment screen: it loads a payment preparation, lets the user pick a card
 * and apply account and bonus balances, and sends the payment. requestPaymentPreparation and
 * submitPayment put requests on the app's shared request queue, each with a callback into this
 * model. The preparation LiveData must be filled before updateRemaining, submitPayment or
 * scheduleRefresh do anything. The amount fields and the two toggles feed updateRemaining through
 * observers that init registers and onCleared removes.
 */
package app.payment

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.nfg.fizkult.R
import util.PriceFormatter
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import com.google.gson.reflect.TypeToken
import app.model.BalanceType
import app.model.Chain
import app.model.Payment
import app.model.PaymentCard
import app.model.PaymentDeposit
import app.model.PaymentDepositRequest
import app.model.PaymentPreparation
import app.model.PaymentRequestObject
import notifications.ResultDispatcher
import app.observers.AvailableFeaturesViewModel
import runnables.TaskRunnable

class PaymentViewModel(
    application: Application, @JvmField var paymentRequest: PaymentPreparationRequestObject?,
    val orderRequest: CustomerOrderRequestObject?
) :
    AvailableFeaturesViewModel(application) {

    /**
     * Delay in milliseconds before scheduleRefresh runs its task on the main thread.
     */
    val RESPONSE_DELAY = 3000L
    @JvmField
    val selectedMethod = MutableLiveData<PaymentCard?>()
    val priceText = MutableLiveData<String>()
    @JvmField
    val bonusEnabled = ObservableBoolean(false)
    @JvmField
    val accountEnabled = ObservableBoolean(false)
    @JvmField
    val accountAmount = MutableLiveData<Float>()
    @JvmField
    val bonusAmount = MutableLiveData<Float>()
    @JvmField
    val preparation = MutableLiveData<PaymentPreparation>()
    @JvmField
    val isProcessing = MutableLiveData<Boolean>()
    @JvmField
    val isError = MutableLiveData<Boolean>()
    @JvmField
    val isSuccess = MutableLiveData<Boolean>()
    @JvmField
    val selectedCard = MutableLiveData<Payment>()
    @JvmField
    val selectedCardAlt = MutableLiveData<Payment>()
    @JvmField
    val isSubmitting = MutableLiveData<Boolean>()
    val isConfirmed = MutableLiveData<Boolean>()
    @JvmField
    val selectedCardSlot = MutableLiveData<PaymentDeposit>()
    @JvmField
    val selectedOption = MutableLiveData<PaymentDeposit>()
    val totalToPay = MutableLiveData<Float>()
    @JvmField
    val isButtonEnabled = MutableLiveData<Boolean>()
    /**
     * Subclassing TypeToken keeps the generic type argument at runtime, so Gson can parse a
     * PaymentPreparation from the type passed to ApiRequest.
     */
    class PaymentPreparationType : TypeToken<PaymentPreparation>()



    /**
     * The remaining total is the preparation's amount minus each balance whose toggle is on, and a
     * missing balance counts as 0. For example, a total of 1000 with account on at 200 and bonus
     * off at 50 gives 800. Without a preparation the value is left unchanged.
     */
    fun updateRemaining() {
        val bonusUsed = if (bonusEnabled.get()) bonusAmount.value ?: 0f else 0f
        val accountUsed = if (accountEnabled.get()) accountAmount.value ?: 0f else 0f
        val total = preparation.value?.paymentAmount?.toFloat() ?: return
        totalToPay.value = total - accountUsed - bonusUsed
    }

    val totalObserver = ResultDispatcher(2, this)
    /**
     * Recomputes the remaining total whenever either toggle changes.
     */
    val bonusListener = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            updateRemaining()
        }
    }

    init {
        isButtonEnabled.value = false

        val symbol = MutableLiveData<String>()
        symbol.value = application.getString(R.string.ruble_symbol)
        val chain = Chain.ChainStore.loadChain(application)
        if (chain != null) {
            symbol.value = chain.currencySymbol
        }

        // observeForever has no lifecycle owner, so these registrations stay until onCleared
        // removes them; the toggles likewise hold this callback.
        accountAmount.observeForever(totalObserver)
        bonusAmount.observeForever(totalObserver)
        accountEnabled.addOnPropertyChangedCallback(bonusListener)
        bonusEnabled.addOnPropertyChangedCallback(bonusListener)
    }

    fun submitPayment() {
        isLoading.set(true)
        preparation.value?.let { prep ->
            val selectedId = selectedMethod.value?.uid
            // Picks the first payment option whose card groups hold the selected card and uses its
            // owner's uid. With no selection or no match the owner is null.
            val option = prep.paymentOptions.firstOrNull { listOfNotNull(it.cards).any { group -> group.any { card -> card.uid == selectedId } } }
            val ownerId = option?.owner?.uid

            val deposits = mutableListOf<PaymentDepositRequest>()
            // Each balance amount that has a value becomes one deposit entry.
            accountAmount.value?.let { deposits.add(PaymentDepositRequest(BalanceType.account, it)) }
            bonusAmount.value?.let { deposits.add(PaymentDepositRequest(BalanceType.bonus, it)) }

            // An empty card uid and an empty deposit list are sent as null rather than as empty
            // values.
            val request = PaymentRequestObject(
                prep.uid,
                ownerId,
                selectedMethod.value?.uid?.takeIf { it.isNotEmpty() },
                ArrayList(deposits).takeIf { it.isNotEmpty() }
            )

            val response = ApiRequest(
                getApplication(),
                RequestType.Payment,
                Payment::class.java,
                request,
                PaymentPreparationCallback(this, 1),
                refreshCallback
            )
            App.requestQueue.add(response)
        }
    }

    fun requestPaymentPreparation() {
        hasError.set(false)
        isLoading.set(true)

        val typeToken: TypeToken<PaymentPreparation> = PaymentPreparationType()
        val response =
            ApiRequest(
                getApplication(),
                RequestType.PaymentPreparation,
                typeToken.type,
                paymentRequest,
                PaymentPreparationCallback(this,2),
                refreshCallback
            )

        App.requestQueue.add(response)
    }

    fun updatePriceText(card: PaymentCard?) {
        selectedMethod.value = card
        val amount = card?.amount
        // A null card, or a card without an amount, clears the price text.
        priceText.value = if (amount != null) PriceFormatter.formatPrice(amount, getApplication(), true) else null
    }

    fun clearSelection() {
        selectedCard.value = null
        isSubmitting.value = null
        isConfirmed.value = null
    }

    fun scheduleRefresh() {
        preparation.value?.also { prep ->
            isLoading.set(true)
            // Runs the task after RESPONSE_DELAY on the main looper, and only when a preparation
            // exists.
            Handler(Looper.getMainLooper()).postDelayed(TaskRunnable(13, prep, this), RESPONSE_DELAY)
        }
    }

    override fun onCleared() {
        // Unregisters everything that init registered, so the forever observers and callbacks
        // don't outlive the model.
        accountAmount.removeObserver(totalObserver)
        bonusAmount.removeObserver(totalObserver)
        accountEnabled.removeOnPropertyChangedCallback(bonusListener)
        bonusEnabled.removeOnPropertyChangedCallback(bonusListener)
        super.onCleared()
    }
}
