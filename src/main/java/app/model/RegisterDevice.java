/*
 * Wraps one device token string read from the JSON key "token". Only reflective parsing fills the
 * field, and equals, hashCode and toString depend on the token alone.
 */
package app.model;

import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class RegisterDevice {

    @SerializedName("token")
    private String token;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RegisterDevice(token=");
        return y.f(sb, this.token, ')');
    }

    public final String getToken() {
        return this.token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterDevice)) {
            return false;
        }
        // Two instances with null tokens are equal.
        return Intrinsics.areEqual(this.token, ((RegisterDevice) other).token);
    }

    @Override
    public final int hashCode() {
        return this.token.hashCode();
    }
}
