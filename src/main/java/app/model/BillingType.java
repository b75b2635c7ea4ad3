/*
 * Gson reads and writes each billing kind by its SerializedName string, which matches the
 * constant's own name.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum BillingType {
    @SerializedName("invoice") invoice,
    @SerializedName("personal") personal,
    @SerializedName("group") group,
    @SerializedName("visit") visit,
    @SerializedName("guestVisit") guestVisit,
}
