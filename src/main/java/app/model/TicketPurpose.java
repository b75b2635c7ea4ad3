/*
 * Lists the two purposes a ticket can serve, each mapped by Gson from the identical JSON string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum TicketPurpose {
    @SerializedName("forUse")
    forUse,

    @SerializedName("forTransfer")
    forTransfer
}
