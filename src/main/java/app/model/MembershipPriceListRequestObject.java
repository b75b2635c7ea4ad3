/*
 * Immutable request body for a membership price list carrying a gym id, a customer type, a
 * customer id, an upgrade id and a list of filter strings, the last three allowed to be null, each
 * under its Gson key and all five used by equality and hashing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class MembershipPriceListRequestObject {
    @SerializedName(value = "gymId")
    private final String gymId;
    @SerializedName(value = "customerType")
    private final Beneficiary customerType;
    @SerializedName(value = "customer")
    private final String customer;
    @SerializedName(value = "uidUpgrade")
    private final String uidUpgrade;
    @SerializedName(value = "filterList")
    private final ArrayList<String> filterList;

    public MembershipPriceListRequestObject(String gymId, Beneficiary customerType, String customer, String uidUpgrade, ArrayList<String> filterList) {
        this.gymId = gymId;
        this.customerType = customerType;
        this.customer = customer;
        this.uidUpgrade = uidUpgrade;
        // filterList keeps the caller's list, so editing it afterwards changes hashCode and
        // equals.
        this.filterList = filterList;
    }

    @Override
    public final String toString() {
        // The customer field is printed under the label customerUid, not under its Gson key
        // customer.
        StringBuilder sb = new StringBuilder("MembershipPriceListRequestObject(gymId=").append(this.gymId)
                .append(", customerType=").append(this.customerType).append(", customerUid=").append(this.customer)
                .append(", uidUpgrade=").append(this.uidUpgrade).append(", filterList=");
        return androidx.appcompat.widget.y.g(sb, this.filterList, ')');
    }

    @Override
    public final int hashCode() {
        // gymId and customerType are dereferenced, so both must be non-null; the other three add 0
        // when null. With gymId hash 2, customerType hash 3 and the rest null: (3+62)*31 = 2015,
        // then 62465, then 1936415.
        int result = (this.customerType.hashCode() + (this.gymId.hashCode() * 31)) * 31;
        result = (result + (this.customer == null ? 0 : this.customer.hashCode())) * 31;
        result = (result + (this.uidUpgrade == null ? 0 : this.uidUpgrade.hashCode())) * 31;
        return result + (this.filterList == null ? 0 : this.filterList.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipPriceListRequestObject)) {
            return false;
        }
        MembershipPriceListRequestObject membershipPriceListRequestObject = (MembershipPriceListRequestObject) obj;
        // customerType is an enum compared by identity; its hashCode is identity-based and can
        // differ between runs, so stored hash values do not carry over.
        if (!Intrinsics.areEqual(this.gymId, membershipPriceListRequestObject.gymId) || this.customerType != membershipPriceListRequestObject.customerType || !Intrinsics.areEqual(this.customer, membershipPriceListRequestObject.customer) || !Intrinsics.areEqual(this.uidUpgrade, membershipPriceListRequestObject.uidUpgrade) || !Intrinsics.areEqual(this.filterList, membershipPriceListRequestObject.filterList)) {
            return false;
        }
        return true;
    }
}
