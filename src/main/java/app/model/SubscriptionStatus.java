/*
 * Seven subscription states that Gson maps from lower-case JSON names; Gson deserializes an
 * unmatched name as null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum SubscriptionStatus {
    @SerializedName("active") active,
    @SerializedName("frozen") frozen,
    @SerializedName("paused") paused,
    @SerializedName("inactive") inactive,
    @SerializedName("locked") locked,
    @SerializedName("pending") pending,
    @SerializedName("expired") expired;
}
