/*
 * Service entry filled by Gson, with a name, a uid, a nullable debt flag and a quantity. equals,
 * hashCode and toString all walk the fields in the order uid, debt, quantity, name, not in
 * declaration order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;

import com.google.gson.annotations.SerializedName;

public final class UserActivityService {
    @Override
    public final String toString() {
        return y.f(new StringBuilder("UserActivityService(uid=").append(this.uid).append(", debt=")
                .append(this.debt).append(", quantity=").append(this.quantity).append(", name="), this.name, ')');
    }

    @SerializedName("name")
    private String name;

    @SerializedName("uid")
    private String uid;

    /**
     * The flag is boxed, so a key absent from the JSON leaves null, and callers of getDebt must
     * handle null as well as true and false.
     */
    @SerializedName("debt")
    private Boolean debt;

    @SerializedName("quantity")
    private Integer quantity;

    public final Boolean getDebt() {
        return this.debt;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof UserActivityService)) {
            return false;
        } else {
            UserActivityService that = (UserActivityService)obj;
            if (!Intrinsics.areEqual(this.uid, that.uid)) {
                return false;
            } else if (!Intrinsics.areEqual(this.debt, that.debt)) {
                return false;
            } else if (!Intrinsics.areEqual(this.quantity, that.quantity)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.name, that.name);
            }
        }
    }

    @Override
    public final int hashCode() {
        String uid = this.uid;
        // Each null field adds 0; with only name "a" set, the three zero steps leave 0, and the
        // result is "a".hashCode(), which is 97.
        int result = (uid != null ? uid.hashCode() : 0) * 31;
        Boolean debt = this.debt;
        result = (result + (debt != null ? debt.hashCode() : 0)) * 31;
        Integer quantity = this.quantity;
        result = (result + (quantity != null ? quantity.hashCode() : 0)) * 31;
        String name = this.name;
        return result + (name != null ? name.hashCode() : 0);
    }
}
