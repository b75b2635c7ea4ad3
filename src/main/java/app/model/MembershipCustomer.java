/*
 * Holds a customer uid, name and main flag read from JSON. Only name and main have getters; uid
 * still takes part in equality, hashing and the text form.
 */
package app.model;

import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipCustomer {

    @SerializedName("uid")
    private String uid;

    @SerializedName("name")
    private String name;

    @SerializedName("main")
    private boolean main;

    @Override
    public final int hashCode() {
        // Starts from uid's hash times 31, so uid must be non-null. name enters through y.a, and
        // main adds 1 when true and 0 when false.
        return y.a(this.name, this.uid.hashCode() * 31, 31) + (this.main ? 1 : 0);
    }

    public final boolean isMain() {
        return this.main;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipCustomer)) {
            return false;
        }
        MembershipCustomer membershipCustomer = (MembershipCustomer) obj;
        if (!Intrinsics.areEqual(this.uid, membershipCustomer.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, membershipCustomer.name)) {
            return false;
        }
        // Two customers with the same uid and name are unequal if only one is flagged main.
        if (this.main != membershipCustomer.main) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MembershipCustomer(uid=");
        sb.append(this.uid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", main=");
        sb.append(this.main);
        sb.append(')');
        return sb.toString();
    }
}
