/*
 * Holds a set of values Gson reads together: banners, balance, bonus, payment package and nearest
 * service. Their JSON keys are spelled the same as the matching ChainSection constants. Getters
 * return the stored values, and each may be null when its key is absent. equals, hashCode and
 * toString follow the same field order.
 */
package app.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Общий кэш
 */
public final class GeneralCache {

    /**
     * Список баннеров
     */
    @SerializedName("bannerList")
    private ArrayList<Banner> bannerList;

    /**
     * Баланс аккаунта
     */
    @SerializedName("balance")
    private Float balance;

    /**
     * Бонусы
     */
    @SerializedName("bonus")
    private Float bonus;

    /**
     * Информация о платежном пакете
     */
    @SerializedName("paymentPackage")
    private PaymentPackage paymentPackage;

    /**
     * Параметры ближайшей услуги
     */
    @SerializedName("nearestService")
    private NearestService nearestService;

    /**
     * Boxed Float, null when the key is missing, so callers must check before unboxing.
     */
    public final Float getBalance() {
        return balance;
    }

    public final ArrayList<Banner> getBannerList() {
        return bannerList;
    }

    public final Float getBonus() {
        return bonus;
    }

    public final NearestService getNearestService() {
        return nearestService;
    }

    public final PaymentPackage getPaymentPackage() {
        return paymentPackage;
    }

    /**
     * The Float fields compare with Float.equals. Under that rule NaN equals NaN, while 0.0f and
     * -0.0f are unequal.
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GeneralCache)) {
            return false;
        }
        GeneralCache cache = (GeneralCache) obj;
        if (!Intrinsics.areEqual(bannerList, cache.bannerList)) {
            return false;
        }
        if (!Intrinsics.areEqual(balance, cache.balance)) {
            return false;
        }
        if (!Intrinsics.areEqual(bonus, cache.bonus)) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentPackage, cache.paymentPackage)) {
            return false;
        }
        return Intrinsics.areEqual(nearestService, cache.nearestService);
    }

    /**
     * Standard 31-based polynomial with null counting as 0. For example, a cache with only bonus =
     * 1.0f has hash Float.hashCode(1.0f) × 31 × 31 × 31.
     */
    @Override
    public final int hashCode() {
        int hash = bannerList == null ? 0 : bannerList.hashCode();
        int i = hash * 31;
        Float balanceValue = balance;
        int hashCode = (i + (balanceValue == null ? 0 : balanceValue.hashCode())) * 31;
        Float bonusValue = bonus;
        int hashCode2 = (hashCode + (bonusValue == null ? 0 : bonusValue.hashCode())) * 31;
        PaymentPackage packageValue = paymentPackage;
        int hashCode3 = (hashCode2 + (packageValue == null ? 0 : packageValue.hashCode
                ())) * 31;
        NearestService nearest = nearestService;
        return hashCode3 + (nearest != null ? nearest.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("GeneralCache(bannerList=");
        builder.append(bannerList);
        builder.append(", balance=");
        builder.append(balance);
        builder.append(", bonus=");
        builder.append(bonus);
        builder.append(", paymentPackage=");
        builder.append(paymentPackage);
        builder.append(", nearestService=");
        builder.append(nearestService);
        builder.append(')');
        return builder.toString();
    }
}
