/*
 * Holds one membership record parsed by Gson: identity and naming fields, payment and subscription
 * status, validity dates, freezing data, owner, customers, gyms, a payment schedule and upgrade
 * ids. Getters expose most fields, and four setters let other code rewrite the freezing count,
 * both freezing dates and the status after parsing. equals compares all twenty-two fields.
 * hashCode skips the four DateTime fields, so memberships that differ only in dates hash alike but
 * remain unequal. toString lists every field in the order equals uses.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import app.ui.common.DateTime;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class Membership {

    @SerializedName(value = "duration")
    private Integer duration;
    @SerializedName(value = "endDate")
    private DateTime endDate;
    /**
     * A nullable Integer. Replacing it through setFreezing changes both equals and hashCode.
     */
    @SerializedName(value = "freezing")
    private Integer freezing;
    @SerializedName(value = "freezingStartDate")
    private DateTime freezingStartDate;
    @SerializedName(value = "freezingEndDate")
    private DateTime freezingEndDate;
    /**
     * toString prints this field under the label freezingPurchase rather than its own name.
     */
    @SerializedName(value = "canPurchaseFreezing")
    private Boolean canPurchaseFreezing;
    @SerializedName(value = "minFreezingAmount")
    private Integer minFreezingAmount;
    @SerializedName(value = "owner")
    private GymId owner;
    @SerializedName(value = "paymentSchedule")
    private ArrayList<MembershipPaymentSchedule> paymentSchedule;
    /**
     * paymentStatus, status and useType are compared in equals with != by reference, not through
     * areEqual.
     */
    @SerializedName(value = "paymentStatus")
    private PaymentStatus paymentStatus;
    /**
     * serviceQuantity, like photo, useType and minFreezingAmount, has no getter here and is read
     * only by equals, hashCode and toString.
     */
    @SerializedName(value = "serviceQuantity")
    private Integer serviceQuantity;
    @SerializedName(value = "gymList")
    private ArrayList<MembershipGym> gymList;
    @SerializedName(value = "customerList")
    private ArrayList<MembershipCustomer> customerList;
    @SerializedName(value = "shortDescription")
    private String shortDescription;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "photo")
    private String photo;
    @SerializedName(value = "code")
    private String code;
    @SerializedName(value = "useType")
    private TicketPurpose useType;
    @SerializedName(value = "upgradeList")
    private ArrayList<String> upgradeList;
    @SerializedName(value = "startDate")
    private DateTime startDate;
    @SerializedName(value = "status")
    private SubscriptionStatus status;
    @SerializedName(value = "uid")
    private String uid;

    @Override
    public final String toString() {
        // Each list prints its elements through their own toString, so the output grows with the
        // number of customers, gyms, schedule entries and upgrades.
        return new StringBuilder("Membership(uid=").append(this.uid)
                .append(", code=").append(this.code)
                .append(", name=").append(this.name)
                .append(", shortDescription=").append(this.shortDescription)
                .append(", paymentStatus=").append(this.paymentStatus)
                .append(", status=").append(this.status)
                .append(", duration=").append(this.duration)
                .append(", startDate=").append(this.startDate)
                .append(", endDate=").append(this.endDate)
                .append(", freezing=").append(this.freezing)
                .append(", freezingStartDate=").append(this.freezingStartDate)
                .append(", freezingEndDate=").append(this.freezingEndDate)
                .append(", freezingPurchase=").append(this.canPurchaseFreezing)
                .append(", owner=").append(this.owner)
                .append(", customerList=").append(this.customerList)
                .append(", gymList=").append(this.gymList)
                .append(", serviceQuantity=").append(this.serviceQuantity)
                .append(", paymentSchedule=").append(this.paymentSchedule)
                .append(", photo=").append(this.photo)
                .append(", useType=").append(this.useType)
                .append(", minFreezingAmount=").append(this.minFreezingAmount)
                .append(", upgradeList=").append(this.upgradeList)
                .append(')').toString();
    }

    public final String getCode() {
        return this.code;
    }

    /**
     * Returns the list itself, not a copy. Edits by a caller change this membership's equals and
     * hashCode.
     */
    public final ArrayList<MembershipCustomer> getCustomerList() {
        return this.customerList;
    }

    public final Integer getDuration() {
        return this.duration;
    }

    public final DateTime getEndDate() {
        return this.endDate;
    }

    public final Integer getFreezing() {
        return this.freezing;
    }

    public final DateTime getFreezingEndDate() {
        return this.freezingEndDate;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof Membership))
            return false;

        Membership otherMembership = (Membership) other;

        // Walks the fields in the same order as hashCode and returns false at the first
        // difference. Integer and Boolean wrappers compare by value through areEqual, and two
        // nulls count as equal.
        if (!Intrinsics.areEqual(this.uid, otherMembership.uid))
            return false;

        if (!Intrinsics.areEqual(this.code, otherMembership.code))
            return false;

        if (!Intrinsics.areEqual(this.name, otherMembership.name))
            return false;

        if (!Intrinsics.areEqual(this.shortDescription, otherMembership.shortDescription))
            return false;

        if (this.paymentStatus != otherMembership.paymentStatus)
            return false;

        if (this.status != otherMembership.status)
            return false;

        if (!Intrinsics.areEqual(this.duration, otherMembership.duration))
            return false;

        // The four dates take part in equality even though hashCode ignores them.
        if (!Intrinsics.areEqual(this.startDate, otherMembership.startDate))
            return false;

        if (!Intrinsics.areEqual(this.endDate, otherMembership.endDate))
            return false;

        if (!Intrinsics.areEqual(this.freezing, otherMembership.freezing))
            return false;

        if (!Intrinsics.areEqual(this.freezingStartDate, otherMembership.freezingStartDate))
            return false;

        if (!Intrinsics.areEqual(this.freezingEndDate, otherMembership.freezingEndDate))
            return false;

        if (!Intrinsics.areEqual(this.canPurchaseFreezing, otherMembership.canPurchaseFreezing))
            return false;

        if (!Intrinsics.areEqual(this.owner, otherMembership.owner))
            return false;

        if (!Intrinsics.areEqual(this.customerList, otherMembership.customerList))
            return false;

        if (!Intrinsics.areEqual(this.gymList, otherMembership.gymList))
            return false;

        if (!Intrinsics.areEqual(this.serviceQuantity, otherMembership.serviceQuantity))
            return false;

        if (!Intrinsics.areEqual(this.paymentSchedule, otherMembership.paymentSchedule))
            return false;

        if (!Intrinsics.areEqual(this.photo, otherMembership.photo))
            return false;

        if (this.useType != otherMembership.useType)
            return false;

        if (!Intrinsics.areEqual(this.minFreezingAmount, otherMembership.minFreezingAmount))
            return false;

        if (!Intrinsics.areEqual(this.upgradeList, otherMembership.upgradeList))
            return false;

        return true;
    }

    public final DateTime getFreezingStartDate() {
        return this.freezingStartDate;
    }

    public final Boolean getCanPurchaseFreezing() {
        return this.canPurchaseFreezing;
    }

    public final DateTime getStartDate() {
        return this.startDate;
    }

    /**
     * Folding order: uid, code, name, shortDescription, paymentStatus, status, duration, then
     * zeros for startDate and endDate, then freezing, then zeros for freezingStartDate and
     * freezingEndDate, then the remaining fields. Each null adds 0. Example: a record with only
     * uid set hashes to uid.hashCode() times 31 to the 21st power, wrapping within int.
     */
    @Override
    public final int hashCode() {
        // The dates add nothing to the hash.
        return (((((((((((((((((((((
                ((this.uid == null) ? 0 : uid.hashCode()) * 31
                        + ((this.code == null) ? 0 : code.hashCode())) * 31
                        + ((this.name == null) ? 0 : name.hashCode())) * 31
                        + ((this.shortDescription == null) ? 0 : shortDescription.hashCode())) * 31
                        + ((this.paymentStatus == null) ? 0 : paymentStatus.hashCode())) * 31
                        + ((this.status == null) ? 0 : status.hashCode())) * 31
                        + ((this.duration == null) ? 0 : duration.hashCode())) * 31
                        + 0) * 31
                        + 0) * 31
                        + ((this.freezing == null) ? 0 : freezing.hashCode())) * 31
                        + 0) * 31
                        + 0) * 31
                        + ((this.canPurchaseFreezing == null) ? 0 : canPurchaseFreezing.hashCode())) * 31
                        + ((this.owner == null) ? 0 : owner.hashCode())) * 31
                        + ((this.customerList == null) ? 0 : customerList.hashCode())) * 31
                        + ((this.gymList == null) ? 0 : gymList.hashCode())) * 31
                        + ((this.serviceQuantity == null) ? 0 : serviceQuantity.hashCode())) * 31
                        + ((this.paymentSchedule == null) ? 0 : paymentSchedule.hashCode())) * 31
                        + ((this.photo == null) ? 0 : photo.hashCode())) * 31
                        + ((this.useType == null) ? 0 : useType.hashCode())) * 31
                        + ((this.minFreezingAmount == null) ? 0 : minFreezingAmount.hashCode())) * 31
                        + ((this.upgradeList == null) ? 0 : upgradeList.hashCode()));
    }

    public final ArrayList<MembershipGym> getGymList() {
        return this.gymList;
    }

    public final String getName() {
        return this.name;
    }

    public final GymId getOwner() {
        return this.owner;
    }

    public final ArrayList<MembershipPaymentSchedule> getPaymentSchedule() {
        return this.paymentSchedule;
    }

    public final PaymentStatus getPaymentStatus() {
        return this.paymentStatus;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final SubscriptionStatus getStatus() {
        return this.status;
    }

    public final String getUid() {
        return this.uid;
    }

    public final ArrayList<String> getUpgradeList() {
        return this.upgradeList;
    }

    /**
     * Changes hashCode, so a membership held as a key in a hash-based collection has to be removed
     * before this is called and added back afterwards.
     */
    public final void setFreezing(Integer freezing) {
        this.freezing = freezing;
    }

    /**
     * Changes equals but leaves hashCode unchanged, since freezingEndDate is one of the zero slots
     * in the hash.
     */
    public final void setFreezingEndDate(DateTime freezingEndDate) {
        this.freezingEndDate = freezingEndDate;
    }

    /**
     * Like setFreezingEndDate, this alters equality but not the hash.
     */
    public final void setFreezingStartDate(DateTime freezingStartDate) {
        this.freezingStartDate = freezingStartDate;
    }

    /**
     * Changes both equals and hashCode, with the same rule for hash-based collections as
     * setFreezing.
     */
    public final void setStatus(SubscriptionStatus status) {
        this.status = status;
    }
}
