/*
 * Enum read by Gson; the constant guest is written as "self&other" in JSON.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum Beneficiary {
    @SerializedName("self") self,
    @SerializedName("other") other,
    @SerializedName("self&other") guest;
}
