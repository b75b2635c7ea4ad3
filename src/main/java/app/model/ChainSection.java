package app.model;

import json.ApiField;

/**
 * Each constant carries its wire name in ApiField, identical to the constant name. Keep the two in
 * step when adding or renaming a section.
 */
public enum ChainSection {

    @ApiField("availableServiceList")
    availableServiceList,

    @ApiField("balance")
    balance,

    @ApiField("bonus")
    bonus,

    @ApiField("bannerList")
    bannerList,

    @ApiField("employees")
    employees,

    @ApiField("financialHistory")
    financialHistory,

    @ApiField("fitness")
    fitness,

    @ApiField("membershipInfo")
    membershipInfo,

    @ApiField("nearestService")
    nearestService,

    @ApiField("packageInfo")
    packageInfo,

    @ApiField("paymentPackage")
    paymentPackage,

    @ApiField("personalBooking")
    personalBooking,

    @ApiField("rating")
    rating,

    @ApiField("attachBankCard")
    attachBankCard,

    @ApiField("faqList")
    faqList,

    @ApiField("gymList")
    gymList,

    @ApiField("personalManager")
    personalManager,

    @ApiField("rentedLockerList")
    rentedLockerList,
}
