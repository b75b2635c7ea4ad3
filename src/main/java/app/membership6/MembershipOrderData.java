/*
 * A Gson-serializable value holder for one membership order. It carries the customer, the gift
 * selections and groups, the gym, the chosen price item and its info, the scenario, the
 * installment, loan data and the upgrade uid. equals and hashCode cover all eleven fields, so two
 * orders with the same field values count as equal. Both constructors leave every field null, and
 * everything is filled later through the setters. MembershipGiftObserver reads the selected gifts
 * and the price info's payment schedule from it.
 */
package app.membership6;

import androidx.appcompat.widget.y;

import app.gifts.picker.GiftViewModel;

import app.model.MembershipGiftGroup;
import app.model.MembershipPriceInfo;
import app.model.MembershipPriceItem;
import app.model.OrderPackageBankLoan;
import app.model.Beneficiary;
import app.model.GymId;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipOrderData {
    /**
     * Read from and written to the JSON key "customerName", though the field is named customerData
     * and typed GymId.
     */
    @SerializedName("customerName")
    private GymId customerData;
    @SerializedName("selectedGifts")
    private ArrayList<GiftViewModel.GiftGroupSelection> selectedGifts;
    @SerializedName("giftGroups")
    private ArrayList<MembershipGiftGroup> giftGroups;
    @SerializedName("gymData")
    private GymId gymData;
    @SerializedName("customerType")
    private Beneficiary customerType;
    @SerializedName("membershipPriceItem")
    private MembershipPriceItem membershipPriceItem;
    /**
     * Supplies the paymentSchedule and paymentType that decide whether the order screen shows a
     * payment schedule.
     */
    @SerializedName("membershipPriceItemInfo")
    private MembershipPriceInfo membershipPriceItemInfo;
    /**
     * Serialized as "bankLoan" or "default" through OrderScenario's own annotations.
     */
    @SerializedName("orderScenario")
    private OrderScenario orderScenario;
    @SerializedName("installmentId")
    private String installmentId;
    @SerializedName("loanData")
    private OrderPackageBankLoan loanData;
    @SerializedName("uidUpgrade")
    private String uidUpgrade;

    @Override
    public final String toString() {
        // Lists each field as name=value in declaration order, ending with uidUpgrade.
        StringBuilder builder = new StringBuilder().append("MembershipOrderData(customerData=").append(customerData).append(", selectedGifts=").append(selectedGifts).append(", giftGroups=").append(giftGroups).append(", gymData=").append(gymData).append(", customerType=").append(customerType).append(", membershipPriceItem=").append(membershipPriceItem).append(", membershipPriceItemInfo=").append(membershipPriceItemInfo).append(", orderScenario=").append(orderScenario).append(", installmentId=").append(installmentId).append(", loanData=").append(loanData).append(", uidUpgrade=");
        return y.f(builder, uidUpgrade, ')');
    }

    /**
     * The marker argument is ignored; every field starts as null.
     */
    public MembershipOrderData(Object marker) {
        customerData = null;
        selectedGifts = null;
        giftGroups = null;
        gymData = null;
        customerType = null;
        membershipPriceItem = null;
        membershipPriceItemInfo = null;
        orderScenario = null;
        installmentId = null;
        loanData = null;
        uidUpgrade = null;
    }

    /**
     * Gson can build instances through this no-argument constructor, so fields absent from the
     * JSON stay null.
     */
    public MembershipOrderData() {
        this(null);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier scheme, where a null field adds 0. Example: if only
        // customerData is set, with hash h, the result is h times 31 to the tenth power, wrapped
        // in int arithmetic. If every field is null, the result is 0.
        int result = customerData == null ? 0 : customerData.hashCode();
        int withGifts = (result * 31 + (selectedGifts == null ? 0 : selectedGifts.hashCode())) * 31;
        ArrayList<MembershipGiftGroup> groups = giftGroups;
        result = (withGifts + (groups == null ? 0 : groups.hashCode())) * 31;
        GymId gym = gymData;
        result = (result + (gym == null ? 0 : gym.hashCode())) * 31;
        Beneficiary type = customerType;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        MembershipPriceItem priceItem = membershipPriceItem;
        result = (result + (priceItem == null ? 0 : priceItem.hashCode())) * 31;
        MembershipPriceInfo priceInfo = membershipPriceItemInfo;
        result = (result + (priceInfo == null ? 0 : priceInfo.hashCode())) * 31;
        OrderScenario scenario = orderScenario;
        result = (result + (scenario == null ? 0 : scenario.hashCode())) * 31;
        String installment = installmentId;
        result = (result + (installment == null ? 0 : installment.hashCode())) * 31;
        OrderPackageBankLoan loan = loanData;
        result = (result + (loan == null ? 0 : loan.hashCode())) * 31;
        String upgrade = uidUpgrade;
        return result + (upgrade == null ? 0 : upgrade.hashCode());
    }

    /**
     * customerType and orderScenario are compared by reference. The other fields use areEqual,
     * which is a null-safe equals, so two nulls count as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MembershipOrderData)) {
            return false;
        } else {

            MembershipOrderData other = (MembershipOrderData) obj;
            if (!Intrinsics.areEqual(customerData, other.customerData)) {
                return false;
            } else if (!Intrinsics.areEqual(selectedGifts, other.selectedGifts)) {
                return false;
            } else if (!Intrinsics.areEqual(giftGroups, other.giftGroups)) {
                return false;
            } else if (!Intrinsics.areEqual(gymData, other.gymData)) {
                return false;
            } else if (customerType != other.customerType) {
                return false;
            } else if (!Intrinsics.areEqual(membershipPriceItem, other.membershipPriceItem)) {
                return false;
            } else if (!Intrinsics.areEqual(membershipPriceItemInfo, other.membershipPriceItemInfo)) {
                return false;
            } else if (orderScenario != other.orderScenario) {
                return false;
            } else if (!Intrinsics.areEqual(installmentId, other.installmentId)) {
                return false;
            } else if (!Intrinsics.areEqual(loanData, other.loanData)) {
                return false;
            } else {
                return Intrinsics.areEqual(uidUpgrade, other.uidUpgrade);
            }
        }
    }

    public final GymId getCustomerData() {
        return customerData;
    }

    public final void setCustomerData(GymId customerData) {
        this.customerData = customerData;
    }

    /**
     * Returns the stored list itself. Changes made through it, such as the gym-list trimming in
     * MembershipGiftObserver, are visible in this object and in its equals and hashCode.
     */
    public final ArrayList<GiftViewModel.GiftGroupSelection> getSelectedGifts() {
        return selectedGifts;
    }

    public final void setSelectedGifts(ArrayList<GiftViewModel.GiftGroupSelection> selectedGifts) {
        this.selectedGifts = selectedGifts;
    }

    public final ArrayList<MembershipGiftGroup> getGiftGroups() {
        return giftGroups;
    }

    public final void setGiftGroups(ArrayList<MembershipGiftGroup> giftGroups) {
        this.giftGroups = giftGroups;
    }

    public final GymId getGymData() {
        return gymData;
    }

    public final void setGymData(GymId gymData) {
        this.gymData = gymData;
    }

    public final void setCustomerType(Beneficiary customerType) {
        this.customerType = customerType;
    }

    public final MembershipPriceItem getMembershipPriceItem() {
        return membershipPriceItem;
    }

    public final void setMembershipPriceItem(MembershipPriceItem membershipPriceItem) {
        this.membershipPriceItem = membershipPriceItem;
    }

    public final MembershipPriceInfo getMembershipPriceItemInfo() {
        return membershipPriceItemInfo;
    }

    public final void setMembershipPriceItemInfo(MembershipPriceInfo membershipPriceItemInfo) {
        this.membershipPriceItemInfo = membershipPriceItemInfo;
    }

    public final OrderScenario getOrderScenario() {
        return orderScenario;
    }

    public final void setOrderScenario(OrderScenario orderScenario) {
        this.orderScenario = orderScenario;
    }

    public final String getInstallmentId() {
        return installmentId;
    }

    public final void setInstallmentId(String installmentId) {
        this.installmentId = installmentId;
    }

    public final OrderPackageBankLoan getLoanData() {
        return loanData;
    }

    public final void setLoanData(OrderPackageBankLoan loanData) {
        this.loanData = loanData;
    }

    public final String getUidUpgrade() {
        return uidUpgrade;
    }

    public final void setUidUpgrade(String uidUpgrade) {
        this.uidUpgrade = uidUpgrade;
    }

}
