/*
 * Transaction kinds, each read from and written to JSON by Gson under its annotated name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum TransactionType {

    @SerializedName("payment") payment,
    @SerializedName("refund") refund

}
