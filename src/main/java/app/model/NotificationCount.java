/*
 * Wraps a nullable Integer quantity, read from JSON key quantity, with equality based on its
 * value.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationCount {

    @SerializedName("quantity")
    private Integer quantity;


    public final Integer getQuantity() {
        return this.quantity;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NotificationCount)) {
            return false;
        }
        NotificationCount that = (NotificationCount) other;
        if (!Intrinsics.areEqual(this.quantity, that.quantity)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer quantity = this.quantity;
        // The unboxed quantity is the hash: 5 hashes to 5, and null hashes to 0 just like a
        // quantity of 0, although those two are not equal.
        return quantity == null ? 0 : quantity;
    }

    public String toString() {
        return "NotificationCount(quantity=" + this.quantity + ')';
    }
}
