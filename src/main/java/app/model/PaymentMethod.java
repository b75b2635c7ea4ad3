/*
 * Four payment methods, each mapped by Gson from the JSON string of the same name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum PaymentMethod {
   @SerializedName("prepayment")
   prepayment,
   @SerializedName("installment")
   installment,
   @SerializedName("subscribe")
   subscribe,
   @SerializedName("postpay")
   postpay
}
