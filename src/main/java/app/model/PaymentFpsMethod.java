/*
 * Read-only description of a payment method parsed from JSON: a uid, a name and an issuer,
 * assigned only by reflective parsing. uid has no getter here yet takes part in equals and
 * hashCode, so two methods with the same name but different uids are unequal.
 */
package app.model;

import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentFpsMethod {

    @SerializedName("uid")
    private String uid;
    @SerializedName("name")
    private String name;
    @SerializedName("issuer")
    private String issuer;

    @Override
    public final int hashCode() {
        int hash = y.a(this.name, this.uid.hashCode() * 31, 31);
        String str = this.issuer;
        // A null issuer adds 0 to the value built above.
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentFpsMethod(uid=");
        sb.append(this.uid);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", issuer=");
        return y.f(sb, this.issuer, ')');
    }

    public final String getIssuer() {
        return this.issuer;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PaymentFpsMethod)) {
            return false;
        }
        PaymentFpsMethod fpsMethod = (PaymentFpsMethod) other;
        // All three fields must match, and each is compared with null-safe equality.
        if (Intrinsics.areEqual(this.uid, fpsMethod.uid)) {
            if (Intrinsics.areEqual(this.name, fpsMethod.name)) {
                if (Intrinsics.areEqual(this.issuer, fpsMethod.issuer)) {
                    return true;
                }
            }
        }
        return false;
    }
}
