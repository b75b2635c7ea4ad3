/*
 * Two-valued outcome flag that Gson maps to the strings ok and fail.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum ResultStatus {
    @SerializedName("ok")
    ok,
    @SerializedName("fail")
    fail
}
