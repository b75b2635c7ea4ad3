/*
 * Holds one entry of a BankLoan details list, an optional Float amount and an int part count.
 * Value equality and hashing cover only those two fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class BankLoanDetails {

    @SerializedName(value = "amount")
    private Float amount;
    @SerializedName(value = "partsCount")
    private int partsCount;
    /**
     * This field has no annotation, so Gson maps it by its own name. It is left out of equals,
     * hashCode and toString, so entries that differ only here are equal.
     */
    public Boolean enabled;

    public final Float getAmount() {
        return this.amount;
    }

    public final int getPartsCount() {
        return this.partsCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof BankLoanDetails))
            return false;

        BankLoanDetails otherBankLoanDetails = (BankLoanDetails) other;

        if (partsCount != otherBankLoanDetails.partsCount)
            return false;

        // Float.equals compares bit patterns, so 0.0f and -0.0f are unequal and NaN equals NaN.
        if (!Intrinsics.areEqual(amount, otherBankLoanDetails.amount))
            return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // For partsCount 3 and amount 1.0f: 3*31 + 1065353216 (the bits of 1.0f) = 1065353309. A
        // null amount gives 93.
        return partsCount * 31 +
                ((amount == null) ? 0 : amount.hashCode());
    }

    @Override
    public final String toString() {
        return new StringBuilder("BankLoanDetails(partsCount=").append(partsCount)
                .append(", amount=").append(amount)
                .append(')').toString();
    }
}
