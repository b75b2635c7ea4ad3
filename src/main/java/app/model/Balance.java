/*
 * Holds a single nullable Float read from the Gson key amount and gives it value semantics, with
 * equality and hashing depending only on that field through null-safe comparison.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class Balance {
    @SerializedName(value = "amount")
    private Float amount;

    public final Float getAmount() {
        return this.amount;
    }

    @Override
    public final String toString() {
        return "Balance(amount=" + this.amount + ')';
    }

    @Override
    public final int hashCode() {
        Float amount = this.amount;
        // A null amount hashes to 0, so two Balance objects with no amount are equal and both hash
        // to 0.
        return amount == null ? 0 : amount.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Balance) || !Intrinsics.areEqual(this.amount, ((Balance) obj).amount)) {
            return false;
        }
        return true;
    }
}
