/*
 * Gson reads and writes the JSON strings "busy" and "free" as these two constants.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum AvailabilityStatus {

    @SerializedName("busy")
    busy,
    @SerializedName("free")
    free

}
