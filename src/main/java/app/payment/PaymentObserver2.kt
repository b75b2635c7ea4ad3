/*
 * Observes LiveData on the payment screen and reacts by kind: kind 0 handles a payment result,
 * kind 1 a completion flag, and any other kind a chosen bank card. For a payment, a null amount
 * finishes the screen with RESULT_OK. Otherwise the view model's payment options and the payment's
 * formUrl and uid choose between a blocking waiting dialog, a scheduled refresh and a web view
 * checkout.
 */
package app.payment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.dialog.CommonDialog
import util.PriceFormatter
import app.model.Payment
import app.model.PaymentCard
import com.nfg.fizkult.R
import hammer.system.onsport.screens.payment.PaymentActivity
import hammer.system.onsport.screens.payment.PaymentWebViewActivity

class PaymentObserver2(
    val activity: PaymentActivity,
    val kind: Int,
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                // The cast only types the value, and a null payment leaves the screen unchanged.
                value as Payment?
                if (value == null) return
                    if (value.amount == null) {
                        activity.setResult(Activity.RESULT_OK)
                        activity.finish()
                    } else {
                        activity.viewModel.run {
                            // Holds the first payment option that has a bank loan, or null; only
                            // whether it exists is used.
                            val hasBankLoan =
                                preparation.value?.paymentOptions?.find { it.bankLoan != null }
                            if (hasBankLoan != null
                                && value.formUrl.isNullOrBlank()
                            ) {
                                // start loading internal payment dialog
                                activity.binding.labelText.text = activity.getString(
                                    R.string.member_ship_for_monthly_payment_price,
                                    value.amount?.let { PriceFormatter.formatPrice(it, activity.baseContext, false) }
                                )
                                // Bank loan without a form URL: the dialog cannot be cancelled,
                                // and its positive button closes the whole activity.
                                CommonDialog(
                                    activity.getString(R.string.payment_waiting_dialog_message),
                                    "", false, null, 0
                                ).apply {
                                    isCancelable = false
                                    positiveListener = View.OnClickListener { this@PaymentObserver2.activity.finish() }
                                }.show(
                                    activity.supportFragmentManager,
                                    "paymentInProcessDialog"
                                )
                            } else if (value.formUrl.isNullOrBlank()
                                && !value.uid.isBlank()
                            ) {
                                // No form URL but a non-blank uid: the view model is asked to
                                // refresh, and meanwhile the label shows the formatted amount.
                                scheduleRefresh()
                                activity.binding.labelText.text = activity.getString(
                                    R.string.member_ship_for_monthly_payment_price,
                                    value.amount?.let { PriceFormatter.formatPrice(it, activity.baseContext, false) }
                                )
                            } else {
                                // Every remaining case, such as a present form URL, sends the
                                // payment as JSON to the web view screen. The result returns under
                                // REQUEST_PAYMENT, and the selection is cleared right after
                                // launch.
                                Intent(activity, PaymentWebViewActivity::class.java).apply {
                                    putExtra("paymentObject", PriceFormatter.toJson(value))
                                    activity.startActivityForResult(this, activity.REQUEST_PAYMENT)
                                    clearSelection()
                                }
                            }
                        }
                    }
                    return
            }
            1 -> {
                (value as Boolean?)?.let {
                    // Any non-null Boolean, true or false, finishes with RESULT_OK and clears the
                    // selection.
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    activity.viewModel.clearSelection()
                }
                return
            }
            else -> {
                (value as PaymentCard?).let {
                    // no card chosen: clear the current card selection
                    if (it == null) {
                        // A non-null card changes nothing here. The find casts every item to
                        // PaymentCard, so the adapter must hold only cards, and only the first
                        // selected one is reset.
                        activity.bankCardsAdapter.apply {
                            (items.find { (it as PaymentCard).isSelected } as? PaymentCard)?.run {
                                isSelected = false
                            }
                            notifyDataSetChanged()
                        }
                    }
                }
                return
            }
        }
    }
}
