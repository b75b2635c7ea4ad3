package app.model;

import j9.b_2;
import tf.i;
import app.ui.common.DateTime;

public final class MembershipPaymentSchedule {

    @b_2("amount")
    private Float amount;

    @b_2("amountMin")
    private Float amountMin;

    @b_2("date")
    private DateTime date;

    @b_2("dateMin")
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
        if (!i.c(this.date, membershipPaymentSchedule.date)) return false;
        if (!i.c(this.amount, membershipPaymentSchedule.amount)) return false;
        if (!i.c(this.amountMin, membershipPaymentSchedule.amountMin)) return false;
        return i.c(this.dateMin, membershipPaymentSchedule.dateMin);
    }

    /**
     * Only amount and amountMin feed the hash, and a null counts as 0. The trailing factor stands
     * for the dateMin slot; date comes first and needs none. Schedules that differ only in their
     * dates share a hash but stay unequal.
     */
    @Override
    public final int hashCode() {
        // date and dateMin add nothing to the hash
        int result = (this.amount != null ? this.amount.hashCode() : 0) * 31;
        return (result + (this.amountMin != null ? this.amountMin.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        return "MembershipPaymentSchedule(date=" + this.date + ", amount=" + this.amount + ", amountMin=" + this.amountMin + ", dateMin=" + this.dateMin + ")";
    }
}
