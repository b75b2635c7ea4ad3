/*
 * Payment screen that lists saved bank cards and SBP entries in two adapters, drives account and
 * bonus write-off switches, and sends its network work through App.requestQueue. onCreate builds
 * PaymentViewModel from two JSON intent extras, then either requests the customer order (when the
 * view model has an orderRequest) or asks for payment preparation. Child screens report back
 * through onActivityResult: a payment result leads to a status request, and a card or SBP add
 * result leads to a PaymentCardAdd request. Every request sets viewModel.isLoading first and hands
 * the view model to its callback, and every member reads binding and viewModel, which onCreate
 * assigns.
 */
package hammer.system.onsport.screens.payment

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.observers.BaseToolbarActivity
import app.ui.items.ClickHandler
import com.nfg.fizkult.R
import app.ui.common.ItemAdapter
import app.ui.common.getSelectedGyms
import app.binding.SettingsBinding
import app.dialog.CommonDialog
import hammer.system.onsport.App
import hammer.system.onsport.models.CustomerOrderRequestObject
import hammer.system.onsport.models.PaymentPreparationRequestObject
import hammer.system.onsport.network.ApiRequest
import hammer.system.onsport.network.RequestType
import hammer.system.onsport.network.gson
import app.membership.ui2.DialogCancelListener
import app.model.PaymentBindCardRequest
import app.model.Payment
import app.model.PaymentCard
import app.model.PaymentStatusRequestObject
import app.model.PaymentStatus2
import app.model.PaymentSystem
import app.payment.PaymentPreparationCallback
import app.payment.PaymentCloseClickListener
import app.payment.ResultListType
import app.payment.PaymentCallback
import app.payment.PaymentNavClickListener
import app.payment.PaymentObserver
import app.payment.PaymentObserver2
import app.payment.PaymentViewModel
import app.booking.visitdate.ViewModelFactory

import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
class PaymentActivity : BaseToolbarActivity() {
    @JvmField val REQUEST_PAYMENT = 684
    @JvmField val REQUEST_CARD_ADD = 1098
    @JvmField val REQUEST_SBP_ADD = 2098
    @JvmField val REQUEST_PAYMENT_STATUS = 12445

    companion object {
        /** Read by the Java listeners of this screen in place of the companion instance. */
        const val DEFAULT_CODE = 0
    }

    /**
     * Routes a finished child screen by request code. Unknown codes, and status results with no
     * data, do nothing beyond the super call.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_OK, including a user cancel, shows the failure dialog
        // instead of asking the payment's status.
        if (requestCode == REQUEST_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // The page returns on its success and on its fail address alike: the status
                // request decides (PaymentCallback 1: ok finishes, fail reports and prepares again).
                data?.getStringExtra("orderId")?.let { requestStatus(it, 1) }
            } else {
                // Both listeners are assigned before show(), so they are in place when the
                // fragment manager displays the dialog under the given tag.
                val dialog = CommonDialog(getString(R.string.payment_fail_dialog_message), null, true, null, 0)
                dialog.cancelListener = DialogCancelListener(dialog, this, 1)
                dialog.positiveListener = ClickHandler(16, dialog, this)
                dialog.show(supportFragmentManager, "paymentFailedDialog")
            }
        } else if (requestCode == REQUEST_CARD_ADD || requestCode == REQUEST_SBP_ADD) {
            if (resultCode == Activity.RESULT_OK) {
                // Only the first selected gym is used. A null or empty list sends nothing and
                // leaves the loading flag untouched.
                val gyms = getSelectedGyms(data)
                if (!gyms.isNullOrEmpty()) {
                    val gym = gyms[0].toSummary()
                    // The request code picks the binding kind: REQUEST_CARD_ADD gives
                    // ConnectionType.main, and REQUEST_SBP_ADD gives ConnectionType.qr.
                    val connectionType = if (requestCode == REQUEST_CARD_ADD) PaymentBindCardRequest.ConnectionType.main else PaymentBindCardRequest.ConnectionType.qr
                    viewModel.isLoading.set(true)
                    // The response is parsed as Payment and passed to PaymentPreparationCallback
                    // with the view model, and viewModel.refreshCallback is supplied as the
                    // request's other listener.
                    App.requestQueue.add(
                        ApiRequest(
                            viewModel.getApplication<Application>(),
                            RequestType.PaymentCardAdd,
                            Payment::class.java,
                            PaymentBindCardRequest(gym.uid, null, connectionType),
                            PaymentPreparationCallback(viewModel, 0),
                            viewModel.refreshCallback
                        )
                    )
                }
            }
        } else if (requestCode == REQUEST_PAYMENT_STATUS && data != null) {
            // A status screen result uses kind 0, while a payment page result uses kind 1; a
            // missing orderId extra sends nothing.
            val orderId = data.getStringExtra("orderId")
            if (orderId != null) {
                requestStatus(orderId, 0)
            }
        }
    }

    /** Asks the status of the payment or card binding orderId; kind is PaymentCallback's. */
    private fun requestStatus(orderId: String, kind: Int) {
                // Loading is set before the request is queued, and nothing in this method clears
                // it again. The response is parsed as PaymentStatus2.
                viewModel.isLoading.set(true)
                val statusRequest = PaymentStatusRequestObject(orderId)
                App.requestQueue.add(
                    ApiRequest(
                        viewModel.getApplication<Application>(),
                        RequestType.PaymentStatus,
                        PaymentStatus2::class.java,
                        statusRequest,
                        PaymentCallback(viewModel, kind),
                        viewModel.refreshCallback
                    )
                )
    }

/**
 * Starts empty and shares item_bank_card with sbpAdapter, but each adapter gets its own binder.
 * onCreate attaches it to itemList.
 */
@JvmField val bankCardsAdapter = ItemAdapter(
    arrayListOf<PaymentCard>(),
    R.layout.item_bank_card,
    PaymentMethodBinder(),
)

/**
 * onCreate attaches this adapter to historyList.
 */
@JvmField val sbpAdapter = ItemAdapter(
    arrayListOf<PaymentCard>(),
    R.layout.item_bank_card,
    PaymentMethodBinder(),
)

/**
 * Both are assigned in onCreate. Reading either one earlier throws
 * UninitializedPropertyAccessException.
 */
lateinit var binding: SettingsBinding
lateinit var viewModel: PaymentViewModel

override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
    binding.lifecycleOwner = this
    binding.iconImage.setOnClickListener { view: View? -> this@PaymentActivity.finish() }
    // Each extra is a JSON string decoded with gson; a missing extra yields null, and both values
    // go to ViewModelFactory as they are.
    val paymentPreparation =
        intent?.getStringExtra("paymentPreparation")?.let { gson.fromJson(it, PaymentPreparationRequestObject::class.java) }
    val customerOrderRequestObject =
        intent?.getStringExtra("customerOrder")?.let { gson.fromJson(it, CustomerOrderRequestObject::class.java) }
    val factory = ViewModelFactory(application, paymentPreparation, customerOrderRequestObject)
    // ViewModelProvider ties the view model to this activity, so it is created through the factory
    // only when none exists yet.
    viewModel = ViewModelProvider(this, factory)[PaymentViewModel::class.java]
    binding.model = viewModel
    bindViewModel(viewModel)

    // Turning the switch on copies the selected card slot's max into accountAmount (a max of 500
    // gives 500), but only if a slot is selected. Turning it off sets the amount to null.
    binding.notifySwitch.selectedClick = { s: Boolean ->
        viewModel.accountEnabled.set(s)
        if (s) {
            viewModel.selectedCardSlot.value?.let { viewModel.accountAmount.setValue(it.max) }
        } else {
            viewModel.accountAmount.setValue(null)
        }
    }

    // This works the same way for bonuses: on sets bonusAmount to the selected option's max, and
    // off clears it to null.
    binding.bonusCard.selectedClick = { s: Boolean ->
        viewModel.bonusEnabled.set(s)
        if (s) {
            viewModel.selectedOption.value?.let { viewModel.bonusAmount.setValue(it.max) }
        } else {
            viewModel.bonusAmount.setValue(null)
        }
    }

    // The watcher is attached to the bonus card's write-off field, and it clamps whatever is typed
    // there.
    binding.bonusCard.findViewById<EditText>(R.id.etWillWriteOffValue)
        .addTextChangedListener(writeOffWatcher)

    // Each observer is bound to this activity's lifecycle, so LiveData stops delivering to it once
    // the activity is destroyed.
    viewModel.preparation.observe(this, PaymentObserver(this, 0))
    viewModel.selectedCard.observe(this, PaymentObserver2(this, 0))
    viewModel.selectedCardAlt.observe(this, PaymentObserver(this, 1))
    viewModel.isSubmitting.observe(this, PaymentObserver2(this, 1))
    viewModel.isConfirmed.observe(this, PaymentObserver(this, 2))
    viewModel.selectedMethod.observe(this, PaymentObserver2(this, 2))

    binding.itemList.adapter = bankCardsAdapter
    binding.historyList.adapter = sbpAdapter
    // The header row becomes the add-card entry: a plus icon tinted red, the card-add title, no
    // subtitle and a right arrow.
    binding.headerRow.icon.setImageDrawable(
        AppCompatResources.getDrawable(this, R.drawable.ic_plus_white)
    )
    binding.headerRow.icon.imageTintList = ColorStateList.valueOf(
        ContextCompat.getColor(this, R.color.red)
    )
    binding.headerRow.title.text = getString(R.string.bank_cards_add_card)

    binding.headerRow.subtitle.visibility = View.GONE
    binding.headerRow.arrow.setImageDrawable(
        AppCompatResources.getDrawable(this, R.drawable.ic_arrow_right_sign)
    )
    binding.headerRow.root.setOnClickListener(PaymentCloseClickListener(this, 0))

    // The footer row is built the same way as the SBP-add entry, but its icon keeps its own
    // colors.
    binding.footerRow.icon.setImageDrawable(
        AppCompatResources.getDrawable(this, R.drawable.ic_sbp)
    )
    binding.footerRow.title.text = getString(R.string.bank_cards_add_sbp)

    binding.footerRow.subtitle.visibility = View.GONE
    binding.footerRow.arrow.setImageDrawable(
        AppCompatResources.getDrawable(this, R.drawable.ic_arrow_right_sign)
    )
    binding.footerRow.root.setOnClickListener(PaymentNavClickListener(this, 1))
    (viewModel.orderRequest?.let { orderRequest ->
        viewModel.hasError.set(false)
        // Clears any earlier error, shows loading and requests the customer order, with a response
        // type taken from ResultListType. The ?: branch runs requestPaymentPreparation when
        // orderRequest is null, or when the let block yields null.
        viewModel.isLoading.set(true)
        val typeToken = ResultListType()
        App.requestQueue.add(
            ApiRequest(
                viewModel.getApplication<Application>(),
                RequestType.CustomerOrder,
                typeToken.type,
                orderRequest,
                PaymentCallback(viewModel, 2),
                viewModel.refreshCallback
            )
        )
    }) ?: viewModel.requestPaymentPreparation()
}

override fun onDestroy() {
    super.onDestroy()
}

/**
 * Declared inner so that binding and clicks can reach viewModel, both adapters and the activity's
 * resources.
 */
inner class PaymentMethodBinder : ItemAdapter.ItemCallbacks {
    override fun onBind(view: View, any: Any, position: Int, adapter: ItemAdapter) {
        val item = any as PaymentCard
        // The title falls back in order: a non-blank name, then the FPS empty title for qr
        // entries, then the card empty title.
        view.findViewById<TextView>(R.id.tvTitle).text = when {
            item.name.isNotBlank() -> item.name
            item.type == PaymentSystem.qr -> getString(R.string.payment_bank_fps_empty_row_title)
            else -> getString(R.string.payment_bank_card_empty_row_title)
        }
        // The issuer line is always hidden, and only the title, icon and selection mark are shown.
        view.findViewById<TextView>(R.id.tvIssuer).visibility = View.GONE
        view.findViewById<ImageView>(R.id.imgIcon).setImageDrawable(
            AppCompatResources.getDrawable(this@PaymentActivity, item.cardIconRes)
        )
        (when {
            // Selected items get a filled check and the rest get a gray circle. The mark is made
            // visible either way, because rows are reused.
            item.isSelected -> ContextCompat.getDrawable(
                view.context,  R.drawable.ic_ok_filled
            )
            else -> ContextCompat.getDrawable(
                view.context,  R.drawable.ic_circle_gray
            )
        }).also {
            view.findViewById<ImageView>(R.id.imgSelected).setImageDrawable(it)
            view.findViewById<ImageView>(R.id.imgSelected).visibility = View.VISIBLE
        }
    }

    /**
     * Keeps at most one card selected across every payment option. Example: with A selected,
     * tapping B clears A, selects B and prices for B; tapping B again clears it and passes null.
     * If preparation is null, other cards are not cleared, but the tapped one still toggles.
     */
    override fun onItemClick(view: View, any: Any, position: Int, adapter: ItemAdapter) {
        val item = any as PaymentCard
        viewModel.preparation.value?.paymentOptions?.mapNotNull {
            it.cards
        }?.flatten()?.forEach {
            if (it.uid != item.uid) it.isSelected = false
        }
        item.isSelected = !item.isSelected
        when {
            item.isSelected -> viewModel.updatePriceText(item)
            else -> viewModel.updatePriceText(null)
        }
        // Both adapters are refreshed because the selection can move between the card list and the
        // SBP list.
        sbpAdapter.notifyDataSetChanged()
        bankCardsAdapter.notifyDataSetChanged()
    }
}

// Keeps the entered write-off amount within the selected option's min..max range
private val writeOffWatcher = object : TextWatcher {
    // Parses the text as a float, so empty or non-numeric input throws NumberFormatException,
    // which is printed and otherwise ignored. Nothing happens when no option is selected.
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel.selectedOption.value?.let {
            try {
                var value = s.toString().toFloat()
                // For example, with max 300, typing 450 sets bonusAmount to 300. The watcher is
                // removed during that change and re-added afterwards, so any text update it causes
                // does not run this method again.
                if (value > it.max) {
                    value = it.max
                    binding.bonusCard.findViewById<EditText>(R.id.etWillWriteOffValue)
                        .removeTextChangedListener(this)
                    viewModel.bonusAmount.setValue(it.max)
                    // Moves the cursor to the end of the field's current text.
                    binding.bonusCard.findViewById<EditText>(R.id.etWillWriteOffValue).setSelection(
                        binding.bonusCard.findViewById<EditText>(R.id.etWillWriteOffValue).text.length
                    )
                    binding.bonusCard.findViewById<EditText>(R.id.etWillWriteOffValue).addTextChangedListener(this)
                }
                // For example, with min 10, typing 5 sets bonusAmount to 10, and the same remove,
                // set and re-add order guards re-entry.
                if (value < it.min) {
                    binding.bonusCard.findViewById<EditText>(R.id.etWillWriteOffValue)
                        .removeTextChangedListener(this)
                    viewModel.bonusAmount.setValue(it.min)
                    binding.bonusCard.findViewById<EditText>(R.id.etWillWriteOffValue).setSelection(
                        binding.bonusCard.findViewById<EditText>(R.id.etWillWriteOffValue).text.length
                    )
                    binding.bonusCard.findViewById<EditText>(R.id.etWillWriteOffValue).addTextChangedListener(this)
                }
            } catch (ex: NumberFormatException) {
                ex.printStackTrace()
            }
        }
    }

    // Only onTextChanged does any work; the other two callbacks are intentionally empty.
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
}
