/*
 * Immutable request body pairing a gym id with a list of OrderCart lines, which Gson writes under
 * gymId and cartList. The constructor demands a gymId but accepts a null cartList. hashCode and
 * equals follow the same rule, treating a null list as 0 and as equal to another null list.
 */
package app.model;

import androidx.appcompat.widget.y;
import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class OrderBasket {

    @SerializedName("gymId")
    private final String gymId;
    @SerializedName("cartList")
    private final ArrayList<OrderCart> cartList;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderBasket)) {
            return false;
        }
        OrderBasket orderBasket = (OrderBasket) other;
        if (Intrinsics.areEqual(this.gymId, orderBasket.gymId)) {
            if (Intrinsics.areEqual(this.cartList, orderBasket.cartList)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.gymId.hashCode() * 31;
        ArrayList<OrderCart> arrayList = this.cartList;
        return hashCode + (arrayList == null ? 0 : arrayList.hashCode());
    }

    @Override
    public final String toString() {
        return y.g(new StringBuilder("OrderBasket(gymId=").append(this.gymId).append(", cartList="), this.cartList,
                ')');
    }

    public OrderBasket(String gymId, ArrayList<OrderCart> cartList) {
        // Throws for a null gymId, so hashCode can call gymId.hashCode() without a guard.
        Intrinsics.checkNotNullParameter(gymId, "gymId");
        this.gymId = gymId;
        this.cartList = cartList;
    }
}
