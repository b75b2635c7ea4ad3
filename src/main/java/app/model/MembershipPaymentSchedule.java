/*
 * Holds a membership payment schedule entry from JSON with a date and an amount plus dateMin and
 * amountMin, each of which may be null. Only date and amount have getters. equals compares all
 * four fields null-safely, while hashCode mixes only amount and amountMin, so entries that differ
 * only in their dates share a hash but are not equal.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;

public final class MembershipPaymentSchedule {

    @SerializedName("amount")
    private Float amount;

    @SerializedName("amountMin")
    private Float amountMin;

    @SerializedName("date")
    private DateTime date;

    @SerializedName("dateMin")
    private DateTime dateMin;

    public final Float getAmount() {
        return this.amount;
    }

    public final DateTime getDate() {
        return this.date;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MembershipPaymentSchedule)) return false;
        MembershipPaymentSchedule membershipPaymentSchedule = (MembershipPaymentSchedule) other;
        if (!Intrinsics.areEqual(this.date, membershipPaymentSchedule.date)) return false;
        if (!Intrinsics.areEqual(this.amount, membershipPaymentSchedule.amount)) return false;
        if (!Intrinsics.areEqual(this.amountMin, membershipPaymentSchedule.amountMin)) return false;
        return Intrinsics.areEqual(this.dateMin, membershipPaymentSchedule.dateMin);
    }

    @Override
    public final int hashCode() {
        // date and dateMin add nothing to the hash
        int result = (this.amount != null ? this.amount.hashCode() : 0) * 31;
        // The final multiply by 31 is applied even though no further term follows it; with amount
        // and amountMin both null the hash is 0.
        return (result + (this.amountMin != null ? this.amountMin.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // The fields are listed in the order equals checks them, and null fields print as null.
        return "MembershipPaymentSchedule(date=" + this.date + ", amount=" + this.amount + ", amountMin=" + this.amountMin + ", dateMin=" + this.dateMin + ")";
    }
}
