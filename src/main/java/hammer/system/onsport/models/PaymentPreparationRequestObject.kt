/*
 * Gson request body for preparing a payment: the payment objects, the account and an optional
 * amount, kept from shrinking by @Keep.
 */
package hammer.system.onsport.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.model.Account
import app.model.PaymentObject

@Keep
data class PaymentPreparationRequestObject(
    @field:SerializedName("paymentObject") val paymentObject: ArrayList<PaymentObject>?,
    @field:SerializedName("account") val account: Account?,
    @field:SerializedName("amount") var amount: Float? = null,
)
