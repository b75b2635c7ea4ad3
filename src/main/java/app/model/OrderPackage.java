/*
 * Immutable order body grouping a uid, a gym id, a list of packages of any element type, an
 * installment id, gift groups, a customer id, a bank-loan block and an upgrade id, each under its
 * Gson key, with equality and hashing spanning all eight fields and tolerating null in every one.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class OrderPackage {
    @SerializedName(value = "uid")
    private final String uid;
    @SerializedName(value = "gymId")
    private final String gymId;
    @SerializedName(value = "packageList")
    private final ArrayList<Object> packageList;
    @SerializedName(value = "uidInstallment")
    private final String uidInstallment;
    @SerializedName(value = "giftList")
    private final ArrayList<OrderPackageGiftGroup> giftList;
    @SerializedName(value = "customerId")
    private final String customerId;
    @SerializedName(value = "bankLoan")
    private final OrderPackageBankLoan bankLoan;
    @SerializedName(value = "uidUpgrade")
    private final String uidUpgrade;

    public OrderPackage(String uid, String gymId, ArrayList<Object> packageList, String uidInstallment, ArrayList<OrderPackageGiftGroup> giftList, String customerId, OrderPackageBankLoan bankLoan, String uidUpgrade) {
        this.uid = uid;
        this.gymId = gymId;
        this.packageList = packageList;
        this.uidInstallment = uidInstallment;
        this.giftList = giftList;
        this.customerId = customerId;
        this.bankLoan = bankLoan;
        this.uidUpgrade = uidUpgrade;
    }

    public final OrderPackageBankLoan getBankLoan() {
        // Returns the nested loan object itself, shared with this order.
        return bankLoan;
    }

    @Override
    public final String toString() {
        // Appends every field in declaration order as name=value pairs.
        StringBuilder sb = new StringBuilder().append("OrderPackage(uid=");
        sb.append(uid);
        sb.append(", gymId=").append(gymId);
        sb.append(", packageList=").append(packageList);
        sb.append(", uidInstallment=").append(uidInstallment);
        sb.append(", giftList=").append(giftList);
        sb.append(", customerId=").append(customerId);
        sb.append(", bankLoan=").append(bankLoan);
        sb.append(", uidUpgrade=");
        return androidx.appcompat.widget.y.f(sb, uidUpgrade, ')');
    }

    @Override
    public final int hashCode() {
        // Each field adds 0 when null, so an order with all fields null hashes to 0; with only uid
        // set to a string of hash 5 the value is 5*31^7 = 137,563,070,555, which wraps in int
        // arithmetic.
        int result = (uid == null ? 0 : uid.hashCode()) * 31;
        result = (result + (gymId == null ? 0 : gymId.hashCode())) * 31;
        result = (result + (packageList == null ? 0 : packageList.hashCode())) * 31;
        result = (result + (uidInstallment == null ? 0 : uidInstallment.hashCode())) * 31;
        result = (result + (giftList == null ? 0 : giftList.hashCode())) * 31;
        result = (result + (customerId == null ? 0 : customerId.hashCode())) * 31;
        // bankLoan adds its own hash, which already includes its inputFields list, so a change
        // deep inside the loan changes this order's hash.
        result = (result + (bankLoan == null ? 0 : bankLoan.hashCode())) * 31;
        return result + (uidUpgrade == null ? 0 : uidUpgrade.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OrderPackage)) {
            return false;
        }
        OrderPackage orderPackage = (OrderPackage) obj;
        // Every field goes through null-safe equality, so null matches only null.
        if (!Intrinsics.areEqual(this.uid, orderPackage.uid) || !Intrinsics.areEqual(this.gymId, orderPackage.gymId) || !Intrinsics.areEqual(this.packageList, orderPackage.packageList) || !Intrinsics.areEqual(this.uidInstallment, orderPackage.uidInstallment) || !Intrinsics.areEqual(this.giftList, orderPackage.giftList) || !Intrinsics.areEqual(this.customerId, orderPackage.customerId) || !Intrinsics.areEqual(this.bankLoan, orderPackage.bankLoan) || !Intrinsics.areEqual(this.uidUpgrade, orderPackage.uidUpgrade)) {
            return false;
        }
        return true;
    }
}
