/*
 * Wraps one ResultStatus read from the JSON key result.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class PaymentStatus2 {

    @SerializedName("result")
    private ResultStatus result;

    public final ResultStatus getResult() {
        return this.result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PaymentStatus2) {
            // Enum identity check, so two wrappers whose result is null are equal.
            if (this.result == ((PaymentStatus2) obj).result) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Dereferences result, so it must be non-null before hashing.
        return this.result.hashCode();
    }

    @Override
    public final String toString() {
        return "PaymentStatus(result=" + this.result + ')';
    }
}
