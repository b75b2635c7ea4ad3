/*
 * Freeze operations, sent in JSON as freezing, unfreezing or extendfreezing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum FreezeAction {
    @SerializedName("freezing")
    freezing,
    @SerializedName("unfreezing")
    unfreezing,
    @SerializedName("extendfreezing")
    extendfreezing
}
