/*
 * Page kinds a booking can open on, mapped by Gson to the lowercase JSON names payment and
 * activity.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum BookingPageType {
    @SerializedName("payment")
    payment,
    @SerializedName("activity")
    activity;
}
