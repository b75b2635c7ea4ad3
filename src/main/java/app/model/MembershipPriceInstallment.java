/*
 * Installment option for a membership price, read from JSON, with a uid, a display name and a list
 * of InstallmentSchedule entries. Callers can only read it through getters. Equality and hashing
 * treat every field as nullable, so a partly filled response still compares and hashes without
 * special handling.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MembershipPriceInstallment {

    @SerializedName("uid") private String uid;
    @SerializedName("name") private String name;
    @SerializedName("paymentSchedule") private ArrayList<InstallmentSchedule> paymentSchedule;

    public final String getName() { return this.name; }

    public final ArrayList<InstallmentSchedule> getPaymentSchedule() { return this.paymentSchedule; }

    public final String getUid() { return this.uid; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof MembershipPriceInstallment)) { return false; }
        if (!Intrinsics.areEqual(this.uid, ((MembershipPriceInstallment) obj).uid)) { return false; }
        if (!Intrinsics.areEqual(this.name, ((MembershipPriceInstallment) obj).name)) { return false; }
        // ArrayList equality compares schedules element by element in order, so the same entries
        // in a different order count as unequal.
        if (!Intrinsics.areEqual(this.paymentSchedule, ((MembershipPriceInstallment) obj).paymentSchedule)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // Each null field contributes 0, so an instance with all three fields null hashes to 0.
        return ((((this.uid == null ? 0 : this.uid.hashCode()) * 31)
                + (this.name == null ? 0 : this.name.hashCode())) * 31)
                + (this.paymentSchedule != null ? this.paymentSchedule.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MembershipPriceInstallment(uid=" + this.uid + ", name=" + this.name +
                ", paymentSchedule=" + this.paymentSchedule + ')';
    }
}
