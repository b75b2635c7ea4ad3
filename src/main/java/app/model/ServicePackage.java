/*
 * Holds a service package read from JSON: identifying strings, an end date, two counts, gym,
 * service, customer and reserve lists, a subscription status, an amount and a payment status. Any
 * field may be null. Equality and the text form walk all fifteen fields in declaration order.
 * hashCode walks the same order but gives endDate a fixed weight. The getters return stored lists
 * directly, so callers share them with this object.
 */
package app.model;

import java.util.ArrayList;
import app.ui.common.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class ServicePackage {

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    @SerializedName("shortDescription")
    private String shortDescription;

    @SerializedName("photo")
    private String photo;

    /**
     * equals compares this field through DateTime's own equals, but hashCode leaves it out.
     */
    @SerializedName("endDate")
    private DateTime endDate;

    /**
     * This is a boxed Integer, so an absent count stays null instead of 0.
     */
    @SerializedName("serviceQuantity")
    private Integer serviceQuantity;

    @SerializedName("gymList")
    private ArrayList<MembershipGym> gymList;

    @SerializedName("serviceList")
    private ArrayList<PackageService> serviceList;

    /**
     * Gson leaves an enum field null when the JSON value matches no constant, so check for null as
     * well as the seven named states.
     */
    @SerializedName("status")
    private SubscriptionStatus status;

    @SerializedName("amount")
    private Float amount;

    @SerializedName("customerList")
    private ArrayList<MembershipCustomer> customerList;

    /**
     * equals compares this field by reference, not through its equals method.
     */
    @SerializedName("paymentStatus")
    private PaymentStatus3 paymentStatus;

    @SerializedName("reserve")
    private ArrayList<PackageReserve> reserve;

    @SerializedName("reserveQuantity")
    private Integer reserveQuantity;

    public final Float getAmount() {
        return this.amount;
    }

    /**
     * Returns the stored list itself, possibly null. Adding to it changes this package's equality
     * and hash.
     */
    public final ArrayList<MembershipCustomer> getCustomerList() {
        return this.customerList;
    }

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final ArrayList<MembershipGym> getGymList() {
        return this.gymList;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServicePackage)) {
            return false;
        }
        ServicePackage servicePackage = (ServicePackage) obj;
        if (!Intrinsics.areEqual(this.uid, servicePackage.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, servicePackage.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, servicePackage.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.shortDescription, servicePackage.shortDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, servicePackage.photo)) {
            return false;
        }
        // Two packages that differ only in endDate are unequal yet share a hash, which still keeps
        // the equals and hashCode contract.
        if (!Intrinsics.areEqual(this.endDate, servicePackage.endDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceQuantity, servicePackage.serviceQuantity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.gymList, servicePackage.gymList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.serviceList, servicePackage.serviceList)) {
            return false;
        }
        // status and paymentStatus are compared by reference. status is an enum, so null matches
        // only null.
        if (this.status != servicePackage.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.amount, servicePackage.amount)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customerList, servicePackage.customerList)) {
            return false;
        }
        if (this.paymentStatus != servicePackage.paymentStatus) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reserve, servicePackage.reserve)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reserveQuantity, servicePackage.reserveQuantity)) {
            return false;
        }
        return true;
    }

    public final PaymentStatus3 getPaymentStatus() {
        return this.paymentStatus;
    }

    public final String getPhoto() {
        return this.photo;
    }

    public final ArrayList<PackageReserve> getReserve() {
        return this.reserve;
    }

    @Override
    public final int hashCode() {
        String uid = this.uid;
        int reserveQuantityHash = 0;
        // Here uid is null-guarded, so a package without a uid still hashes. Each field adds 0
        // when null, and the running total is multiplied by 31 before the next field.
        int hashCode = (uid == null ? 0 : uid.hashCode()) * 31;
        String name = this.name;
        int hashCode2 = (hashCode + (name == null ? 0 : name.hashCode())) * 31;
        String code = this.code;
        int hashCode3 = (hashCode2 + (code == null ? 0 : code.hashCode())) * 31;
        String shortDescription = this.shortDescription;
        int hashCode4 = (hashCode3 + (shortDescription == null ? 0 : shortDescription.hashCode())) * 31;
        String photo = this.photo;
        int hashCode5 = (hashCode4 + (photo == null ? 0 : photo.hashCode())) * 31;
        // endDate always contributes 0 to the hash
        int hashCode6 = (hashCode5 + 0) * 31;
        Integer serviceQuantity = this.serviceQuantity;
        int hashCode7 = (hashCode6 + (serviceQuantity == null ? 0 : serviceQuantity.hashCode())) * 31;
        ArrayList<MembershipGym> gymList = this.gymList;
        int hashCode8 = (hashCode7 + (gymList == null ? 0 : gymList.hashCode())) * 31;
        ArrayList<PackageService> serviceList = this.serviceList;
        int hashCode9 = (hashCode8 + (serviceList == null ? 0 : serviceList.hashCode())) * 31;
        SubscriptionStatus subscriptionStatus = this.status;
        // Enum hashCode is identity-based, so this total can vary across process runs even for the
        // same data.
        int hashCode10 = (hashCode9 + (subscriptionStatus == null ? 0 : subscriptionStatus.hashCode())) * 31;
        Float amount = this.amount;
        int hashCode11 = (hashCode10 + (amount == null ? 0 : amount.hashCode())) * 31;
        ArrayList<MembershipCustomer> customerList = this.customerList;
        int hashCode12 = (hashCode11 + (customerList == null ? 0 : customerList.hashCode())) * 31;
        PaymentStatus3 paymentStatus3 = this.paymentStatus;
        int hashCode13 = (hashCode12 + (paymentStatus3 == null ? 0 : paymentStatus3.hashCode())) * 31;
        ArrayList<PackageReserve> reserve = this.reserve;
        int hashCode14 = (hashCode13 + (reserve == null ? 0 : reserve.hashCode())) * 31;
        Integer reserveQuantity = this.reserveQuantity;
        if (reserveQuantity != null) {
            reserveQuantityHash = reserveQuantity.hashCode();
        }
        // With every field null the result is 0, since each step is (0 + 0) * 31.
        return hashCode14 + reserveQuantityHash;
    }

    public final ArrayList<PackageService> getServiceList() {
        return this.serviceList;
    }

    public final SubscriptionStatus getStatus() {
        return this.status;
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final String toString() {
        // The output starts with "Package(" rather than the class name, which matters when
        // searching logs.
        StringBuilder sb = new StringBuilder("Package(uid=");
        sb.append(this.uid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", shortDescription=");
        sb.append(this.shortDescription);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", endDate=");
        // Printed through DateTime's toString, even though endDate plays no part in the hash.
        sb.append(this.endDate);
        sb.append(", serviceQuantity=");
        sb.append(this.serviceQuantity);
        sb.append(", gymList=");
        sb.append(this.gymList);
        sb.append(", serviceList=");
        sb.append(this.serviceList);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", customerList=");
        sb.append(this.customerList);
        sb.append(", paymentStatus=");
        sb.append(this.paymentStatus);
        sb.append(", reserve=");
        sb.append(this.reserve);
        sb.append(", reserveQuantity=");
        sb.append(this.reserveQuantity);
        sb.append(')');
        return sb.toString();
    }
}
