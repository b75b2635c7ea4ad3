package hammer.system.onsport.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.model.Account
import app.model.PaymentObject

/**
 * amount starts as null and can be set after construction.
 */
@Keep
data class PaymentPreparationRequestObject(
    @field:b_2("paymentObject") val paymentObject: ArrayList<PaymentObject>?,
    @field:b_2("account") val account: Account?,
    @field:b_2("amount") var amount: Float? = null,
)
