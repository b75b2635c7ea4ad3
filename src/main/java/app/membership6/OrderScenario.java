/*
 * Order flows, serialized by Gson as "bankLoan" or "default"; default_ is used because default is
 * a Java keyword.
 */
package app.membership6;

import com.google.gson.annotations.SerializedName;

public enum OrderScenario {
    @SerializedName("bankLoan")
    bankLoan,
    @SerializedName("default")
    default_,
}
