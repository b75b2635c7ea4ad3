/*
 * Immutable pair of a gym id and a float amount, stored under JSON keys gymId and amount, with
 * equals, hashCode and toString all built from both fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Account {

    @SerializedName("gymId")
    private final String gymId;
    @SerializedName("amount")
    private final float amount;

    /**
     * gymId must not be null because checkNotNullParameter throws otherwise, and hashCode depends
     * on that.
     */
    public Account(String gymId, float amount) {
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        this.gymId = gymId;
        this.amount = amount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Account)) {
            return false;
        }
        Account that = (Account) other;
        if (!Intrinsics.areEqual(this.gymId, that.gymId)) {
            return false;
        }
        // Boxing sends the comparison through Float.equals, so NaN equals NaN and 0.0f differs
        // from -0.0f, which matches Float.hashCode below.
        if (!Intrinsics.areEqual((Object) this.amount, (Object) that.amount)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
       int result = this.gymId.hashCode();
        // Example: gymId "a" (hash 97) and amount 0.0f (hash 0) give 97 * 31 + 0 = 3007.
        result = result * 31 + Float.hashCode((float)this.amount);
        return result;
    }

    @Override
    public String toString() {
        return "Account(gymId=" + this.gymId + ", amount=" + this.amount + ')';
    }
}
