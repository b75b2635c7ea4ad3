/*
 * Carries a uid and uidSerialNumber pair read through Gson keys, exposes both through getters, and
 * gives the pair value equality.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class CertificateFindResponse {
    @SerializedName("uid")
    private String uid;
    @SerializedName("uidSerialNumber")
    private String uidSerialNumber;

    public final String getUid() {
        return uid;
    }

    public final String getUidSerialNumber() {
        return uidSerialNumber;
    }

    @Override
    public final String toString() {
        return "CertificateFindResponse(uid=" + uid + ", uidSerialNumber=" + uidSerialNumber + ')';
    }

    /**
     * Calls hashCode on both fields directly, so it throws NullPointerException if either field is
     * null, while equals and toString accept nulls.
     */
    @Override
    public final int hashCode() {
        return (uid.hashCode() * 31) + uidSerialNumber.hashCode();
    }

    /**
     * Two instances match only when both fields are pairwise equal, with two nulls counting as
     * equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CertificateFindResponse)) {
            return false;
        }
        CertificateFindResponse certificateFindResponse = (CertificateFindResponse) other;
        if (!Intrinsics.areEqual(uid, certificateFindResponse.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(uidSerialNumber, certificateFindResponse.uidSerialNumber)) {
            return false;
        }
        return true;
    }
}
