/*
 * Lists the section keys a chain can report in Chain.availableSections. Each constant is bound by
 * @SerializedName to a JSON string spelled the same way. Gson matches incoming strings against
 * these annotations. A constant can therefore be renamed in code without changing the JSON, as
 * long as its annotation keeps the old value. A string not listed here deserializes to null inside
 * the list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public enum ChainSection {

    @SerializedName("availableServiceList")
    availableServiceList,

    @SerializedName("balance")
    balance,

    @SerializedName("bonus")
    bonus,

    @SerializedName("bannerList")
    bannerList,

    @SerializedName("employees")
    employees,

    @SerializedName("financialHistory")
    financialHistory,

    @SerializedName("fitness")
    fitness,

    @SerializedName("membershipInfo")
    membershipInfo,

    @SerializedName("nearestService")
    nearestService,

    @SerializedName("packageInfo")
    packageInfo,

    @SerializedName("paymentPackage")
    paymentPackage,

    @SerializedName("personalBooking")
    personalBooking,

    @SerializedName("rating")
    rating,

    @SerializedName("attachBankCard")
    attachBankCard,

    @SerializedName("faqList")
    faqList,

    @SerializedName("gymList")
    gymList,

    @SerializedName("personalManager")
    personalManager,

    @SerializedName("rentedLockerList")
    rentedLockerList,
}
