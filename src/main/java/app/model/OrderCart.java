/*
 * One basket line, made of a product id and a quantity, held as an immutable value that Gson
 * serializes. Both fields are nullable and are stored as passed.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderCart {

    @SerializedName("productId")
    private final String productId;
    @SerializedName("quantity")
    private final Integer quantity;

    public OrderCart(String productId, Integer quantity) {
        this.productId = productId;
        this.quantity = quantity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderCart)) {
            return false;
        }
        OrderCart orderCart = (OrderCart) other;
        if (Intrinsics.areEqual(this.productId, orderCart.productId)) {
            if (Intrinsics.areEqual(this.quantity, orderCart.quantity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.productId;
        int hashCode = str == null ? 0 : str.hashCode();
        Integer num = this.quantity;
        // Nulls count as 0. For example, productId "a" and quantity 2 give 97*31 + 2 = 3,009, and
        // two carts with both fields null are equal and hash to 0.
        return (hashCode * 31) + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "OrderCart(productId=" + this.productId + ", quantity=" + this.quantity + ")";
    }
}
