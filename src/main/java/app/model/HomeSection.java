package app.model;

import j9.b_2;

/**
 * Each annotation value repeats its constant's name. Renaming a constant does not change its
 * annotation value.
 */
public enum HomeSection {

    @b_2(value = "bannerList")
    bannerList,
    @b_2(value = "balance")
    balance,
    @b_2(value = "bonus")
    bonus,
    @b_2(value = "paymentPackage")
    paymentPackage,
    @b_2(value = "nearestService")
    nearestService,
    @b_2(value = "packageInfo")
    packageInfo,
    @b_2(value = "membershipInfo")
    membershipInfo,
    @b_2(value = "availableServices")
    availableServices,
    @b_2(value = "rentedLockerList")
    rentedLockerList

}
