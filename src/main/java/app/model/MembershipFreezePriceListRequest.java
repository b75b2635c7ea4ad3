/*
 * Immutable request body carrying one required uid for Gson, equal to another instance exactly
 * when the uids match.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.widget.y;

public final class MembershipFreezePriceListRequest {

    @SerializedName("uid")
    private final String uid;

    public MembershipFreezePriceListRequest(String uid) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The type check and the uid comparison are merged; a different class or a different uid
        // both lead to false.
        if ((other instanceof MembershipFreezePriceListRequest) && Intrinsics.areEqual(this.uid, ((MembershipFreezePriceListRequest) other).uid)) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // uid is non-null by the constructor check, so hashing it directly cannot throw.
        return this.uid.hashCode();
    }

    public final String toString() {
        StringBuilder sb2 = new StringBuilder("MembershipFreezePriceListRequestObject(uid=");
        return y.f(sb2, this.uid, ')');
    }
}
