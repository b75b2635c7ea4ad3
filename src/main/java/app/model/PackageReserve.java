/*
 * Read-only Gson model holding a debt as a string and a quantity as a nullable Integer. equals and
 * hashCode cover both fields and accept null in either.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class PackageReserve {

    @SerializedName("debt")
    private String debt;

    @SerializedName("quantity")
    private Integer quantity;

    public final String getDebt() {
        return this.debt;
    }

    public final Integer getQuantity() {
        return this.quantity;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PackageReserve) {
                PackageReserve other = (PackageReserve) object;
                if (!Intrinsics.areEqual(this.debt, other.debt)) {
                    return false;
                }
                // Boxed Integers are compared by value through areEqual, not by reference, so
                // equal quantities match even outside the Integer cache range.
                if (!Intrinsics.areEqual(this.quantity, other.quantity)) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0. For example, a null debt with quantity 3 gives 0*31+3 = 3.
        int hash = this.debt != null ? this.debt.hashCode() : 0;
        hash *= 31;
        hash += this.quantity != null ? this.quantity.hashCode() : 0;
        return hash;
    }

    @Override
    public final String toString() {
        return "PackageReserve(debt=" + this.debt + ", quantity=" + this.quantity + ')';
    }
}
