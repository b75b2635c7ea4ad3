/*
 * Names the kinds of section Gson can read from JSON, each constant mapped from the identical
 * string. For a string that matches no constant, Gson yields null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum HomeSection {

    @SerializedName(value = "bannerList")
    bannerList,
    @SerializedName(value = "balance")
    balance,
    @SerializedName(value = "bonus")
    bonus,
    @SerializedName(value = "paymentPackage")
    paymentPackage,
    @SerializedName(value = "nearestService")
    nearestService,
    @SerializedName(value = "packageInfo")
    packageInfo,
    @SerializedName(value = "membershipInfo")
    membershipInfo,
    @SerializedName(value = "availableServices")
    availableServices,
    @SerializedName(value = "rentedLockerList")
    rentedLockerList

}
