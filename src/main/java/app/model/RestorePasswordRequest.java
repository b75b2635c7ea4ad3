/*
 * Immutable request with public uid, phone and chainCode fields; phone is required and uid may be
 * null.
 */
package app.model;

import androidx.appcompat.widget.y;
import kotlin.jvm.internal.Intrinsics;

public final class RestorePasswordRequest {
    public final String uid;
    public final String phone;
    public final int chainCode;

    @Override
    public final int hashCode() {
        String uid = this.uid;
        // A null uid adds 0. phone enters through y.a together with the scaled uid hash, and
        // chainCode is added last without scaling.
        return this.chainCode + y.a(this.phone, (uid == null ? 0 : uid.hashCode()) * 31, 31);
    }

    /**
     * The int chainCode sits between the two strings, unlike the field order, so callers must pass
     * (uid, chainCode, phone). Throws at once if phone is null.
     */
    public RestorePasswordRequest(String uid, int chainCode, String phone) {
        Intrinsics.checkNotNullParameter(phone, "phone");
        this.uid = uid;
        this.phone = phone;
        this.chainCode = chainCode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RestorePasswordRequest)) {
            return false;
        }
        RestorePasswordRequest restorePasswordRequest = (RestorePasswordRequest) obj;
        if (!Intrinsics.areEqual(this.uid, restorePasswordRequest.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, restorePasswordRequest.phone)) {
            return false;
        }
        if (this.chainCode != restorePasswordRequest.chainCode) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RestorePasswordRequest(uid=");
        sb.append(this.uid);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", chainCode=");
        sb.append(this.chainCode);
        sb.append(')');
        return sb.toString();
    }
}
