/*
 * Holds one installment entry from JSON, an amount, a percent and a date, each of which may be
 * null, and provides getters plus value-based equals, hashCode and toString. equals checks all
 * three fields null-safely, while hashCode uses only amount and percent, so entries that differ
 * only in date share a hash but stay unequal.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;

public final class InstallmentSchedule {

    @SerializedName("amount")
    private Float amount;

    @SerializedName("date")
    private DateTime date;

    public final Float getAmount() {
        return this.amount;
    }

    public final DateTime getDate() {
        return this.date;
    }

    public final Float getPercent() {
        return this.percent;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof InstallmentSchedule)) return false;
        InstallmentSchedule installmentSchedule = (InstallmentSchedule) other;
        if (!Intrinsics.areEqual(this.amount, installmentSchedule.amount)) return false;
        if (!Intrinsics.areEqual(this.percent, installmentSchedule.percent)) return false;
        return Intrinsics.areEqual(this.date, installmentSchedule.date);
    }

    /**
     * percent is declared below equals, but Java fields are visible throughout the class whatever
     * their position, so where it is declared changes nothing.
     */
    @SerializedName("percent")
    private Float percent;

    @Override
    public final int hashCode() {
        // Example: with amount 2.0f and percent null, floatToIntBits gives 1073741824, and
        // multiplying by 31 twice in int arithmetic wraps back to 1073741824.
        int result = (this.amount != null ? this.amount.hashCode() : 0) * 31;
        result = (result + (this.percent != null ? this.percent.hashCode() : 0)) * 31;
        // the date adds nothing to the hash
        return result;
    }

    @Override
    public final String toString() {
        return "InstallmentSchedule(amount=" + this.amount + ", percent=" + this.percent + ", date=" + this.date + ")";
    }
}
