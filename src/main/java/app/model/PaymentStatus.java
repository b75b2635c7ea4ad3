/*
 * Three payment states that Gson reads from the matching JSON strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum PaymentStatus {
   @SerializedName("waiting")
   waiting,
   @SerializedName("confirming")
   confirming,
   @SerializedName("paid")
   paid
}
