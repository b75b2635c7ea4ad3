/*
 * Kinds of deep-link targets that Gson reads and writes by the string in each SerializedName,
 * which here equals the constant's own name; renaming a constant without its annotation leaves the
 * JSON value unchanged.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
public enum DeepLinkType {
    @SerializedName("activityDetails")
    activityDetails,
    @SerializedName("personalBooking")
    personalBooking,
    @SerializedName("buyMembershipDetails")
    buyMembershipDetails,
    @SerializedName("buyServicePackDetails")
    buyServicePackDetails,
    @SerializedName("webLink")
    webLink,
    @SerializedName("employeeLink")
    employeeLink,
    @SerializedName("scheduleLink")
    scheduleLink,
    @SerializedName("packageLink")
    packageLink,
    @SerializedName("packagePriceLink")
    packagePriceLink,
    @SerializedName("membershipLink")
    membershipLink,
    @SerializedName("membershipPriceLink")
    membershipPriceLink,
    @SerializedName("chatLink")
    chatLink
}
