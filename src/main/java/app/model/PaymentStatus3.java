/*
 * Payment states that Gson reads and writes as paid, waiting and confirming.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum PaymentStatus3 {
    @SerializedName("paid")
    paid,
    @SerializedName("waiting")
    waiting,
    @SerializedName("confirming")
    confirming
}
