/*
 * Wraps one optional amount from the JSON key amount, with value equality, hashing and a text form
 * based on it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Bonus {

    @SerializedName("amount")
    private Float amount;

    public final Float getAmount() {
        return this.amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Bonus)) {
            return false;
        }
        // Float.equals compares bit patterns, so NaN equals NaN but 0.0f and -0.0f differ.
        if (!Intrinsics.areEqual(this.amount, ((Bonus) obj).amount)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Float amount = this.amount;
        // A missing amount hashes to 0, which matches equals, where two nulls are equal.
        if (amount == null) {
            return 0;
        }
        return amount.hashCode();
    }

    @Override
    public final String toString() {
        return "Bonus(amount=" + this.amount + ')';
    }
}
