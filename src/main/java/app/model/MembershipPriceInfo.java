/*
 * Holds the details of one membership price option parsed from JSON: a full description, photo
 * strings, a payment schedule, a payment type, a service list, gift groups (MembershipGiftGroup),
 * a gym list and an availability flag. Every field is private and mutable, but nothing here
 * assigns it, so values come only from reflective population such as Gson parsing, and any of them
 * may be null. Getters expose the stored lists directly. equals and hashCode cover all eight
 * fields.
 */
package app.model;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipPriceInfo {

    @SerializedName("fullDescription")
    private String fullDescription;
    @SerializedName("photoList")
    private ArrayList<String> photoList;
    @SerializedName("paymentSchedule")
    private ArrayList<PaymentSchedule> paymentSchedule;
    /**
     * Gson resolves list element types from the declared generic field types, such as
     * ArrayList<PaymentSchedule>, when it builds these lists.
     */
    @SerializedName("paymentType")
    private PaymentMethod paymentType;
    @SerializedName("serviceList")
    private ArrayList<MembershipService> serviceList;
    @SerializedName("giftList")
    private ArrayList<MembershipGiftGroup> giftList;
    @SerializedName("gymList")
    private ArrayList<MembershipGym> gymList;
    /**
     * A boxed Boolean has three states: null, true and false. Check for null before unboxing, for
     * example with Boolean.TRUE.equals(getAvailable()).
     */
    @SerializedName("available")
    private Boolean available;

    public final Boolean getAvailable() {
        return this.available;
    }

    public final String getFullDescription() {
        return this.fullDescription;
    }

    public final ArrayList<MembershipGiftGroup> getGiftList() {
        return this.giftList;
    }

    public final ArrayList<MembershipGym> getGymList() {
        return this.gymList;
    }

    public final ArrayList<PaymentSchedule> getPaymentSchedule() {
        return this.paymentSchedule;
    }

    public final PaymentMethod getPaymentType() {
        return this.paymentType;
    }

    public final ArrayList<MembershipService> getServiceList() {
        return this.serviceList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MembershipPriceInfo)) {
            return false;
        }
        MembershipPriceInfo membershipPriceItemInfo = (MembershipPriceInfo) other;
        // Comparison follows declaration order and exits at the first unequal field. List fields
        // compare element by element, and paymentType is compared with == rather than equals.
        if (Intrinsics.areEqual(this.fullDescription, membershipPriceItemInfo.fullDescription)) {
            if (Intrinsics.areEqual(this.photoList, membershipPriceItemInfo.photoList)) {
                if (Intrinsics.areEqual(this.paymentSchedule, membershipPriceItemInfo.paymentSchedule)) {
                    if (this.paymentType == membershipPriceItemInfo.paymentType) {
                        if (Intrinsics.areEqual(this.serviceList, membershipPriceItemInfo.serviceList)) {
                            if (Intrinsics.areEqual(this.giftList, membershipPriceItemInfo.giftList)) {
                                if (Intrinsics.areEqual(this.gymList, membershipPriceItemInfo.gymList)) {
                                    if (Intrinsics.areEqual(this.available, membershipPriceItemInfo.available)) {
                                        return true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.fullDescription;
        int hashCode = str == null ? 0 : str.hashCode();
        ArrayList<String> arrayList = this.photoList;
        int hashCode2 = arrayList == null ? 0 : arrayList.hashCode();
        ArrayList<PaymentSchedule> arrayList2 = this.paymentSchedule;
        int hashCode3 = arrayList2 == null ? 0 : arrayList2.hashCode();
        PaymentMethod paymentType = this.paymentType;
        int hashCode4 = paymentType == null ? 0 : paymentType.hashCode();
        ArrayList<MembershipService> arrayList3 = this.serviceList;
        int hashCode5 = arrayList3 == null ? 0 : arrayList3.hashCode();
        ArrayList<MembershipGiftGroup> arrayList4 = this.giftList;
        int hashCode6 = arrayList4 == null ? 0 : arrayList4.hashCode();
        ArrayList<MembershipGym> arrayList5 = this.gymList;
        int hashCode7 = arrayList5 == null ? 0 : arrayList5.hashCode();
        Boolean bool = this.available;
        // Folds eight hashes with multiplier 31, counting null as 0. For example, only available =
        // false gives 1237. Only an empty gymList gives 1*31 = 31, because an empty ArrayList
        // hashes to 1 and the last field adds nothing.
        return ((((((hashCode * 31 + hashCode2) * 31 + hashCode3) * 31 + hashCode4) * 31 + hashCode5) * 31 + hashCode6) * 31 + hashCode7) * 31 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "MembershipPriceItemInfo(fullDescription=" + this.fullDescription + ", photoList=" + this.photoList
                + ", paymentSchedule=" + this.paymentSchedule + ", paymentType=" + this.paymentType + ", serviceList="
                + this.serviceList + ", giftList=" + this.giftList + ", gymList=" + this.gymList + ", available="
                + this.available + ")";
    }
}
