/*
 * Single-constant enum that Gson reads and writes as "registerDevice".
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum DeviceAction {
    @SerializedName("registerDevice") registerDevice;
}
