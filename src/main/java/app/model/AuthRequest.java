/*
 * Builds the login request body. Only phone and chainCode come from the caller; the constructor
 * sets remember, appType and systemType to constants, so every instance sends true, "Customer" and
 * "Android". Gson writes each field under the JSON key in its @SerializedName. Instances cannot
 * change after construction, and equals, hashCode and toString cover all five fields.
 */
package app.model;

import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRequest {

    @SerializedName("phone")
    private final String phone;
    @SerializedName("chainCode")
    private final int chainCode;
    @SerializedName("remember")
    private final boolean remember;
    @SerializedName("appType")
    private final String appType;
    @SerializedName("systemType")
    private final String systemType;

    public AuthRequest(String phone, int chainCode) {
        // A null phone is rejected here with an exception before any field is set, so later
        // phone.hashCode() calls cannot meet null.
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.phone = phone;
        this.chainCode = chainCode;
        this.remember = true;
        this.appType = "Customer";
        this.systemType = "Android";
    }

    @Override
    public final int hashCode() {
        // remember adds 1 or 0 rather than Boolean.hashCode. For example, phone "a" (hash 97),
        // chainCode 2 and remember true give ((97*31)+2)*31+1 = 93,280. The next line then mixes
        // in appType and systemType.
        int hashCode = (((this.phone.hashCode() * 31) + this.chainCode) * 31) + (this.remember ? 1 : 0);
        return this.systemType.hashCode() + y.a(this.appType, hashCode * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AuthRequest(phone=");
        sb.append(this.phone);
        sb.append(", chainCode=");
        sb.append(this.chainCode);
        sb.append(", remember=");
        sb.append(this.remember);
        sb.append(", appType=");
        sb.append(this.appType);
        sb.append(", systemType=");
        return y.f(sb, this.systemType, ')');
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthRequest)) {
            return false;
        }
        AuthRequest authRequest = (AuthRequest) other;
        if (Intrinsics.areEqual(this.phone, authRequest.phone)) {
            if (this.chainCode == authRequest.chainCode) {
                if (this.remember == authRequest.remember) {
                    if (Intrinsics.areEqual(this.appType, authRequest.appType)) {
                        if (Intrinsics.areEqual(this.systemType, authRequest.systemType)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }
}
