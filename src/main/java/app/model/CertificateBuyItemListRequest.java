/*
 * Immutable request body that carries a gym id and an optional list of filter strings, sent by
 * Gson under the names gymId and filterList. The only constructor rejects a null gymId and leaves
 * filterList null, so for objects built this way equality and hashing depend on gymId alone.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CertificateBuyItemListRequest {

    @SerializedName("gymId") private final String gymId;
    @SerializedName("filterList") private final ArrayList<String> filterList;

    public CertificateBuyItemListRequest(String gymId) {
        // Fails fast on a null gymId; hashCode below calls gymId.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(gymId, "gymId");

        this.gymId = gymId;
        this.filterList = null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof CertificateBuyItemListRequest)) { return false; }
        if (!Intrinsics.areEqual(this.gymId, ((CertificateBuyItemListRequest) obj).gymId)) { return false; }
        if (!Intrinsics.areEqual(this.filterList, ((CertificateBuyItemListRequest) obj).filterList)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // When filterList is null the second term is 0. For gymId "a" the hash is 97 * 31 = 3007.
        return (this.gymId.hashCode() * 31) + (this.filterList != null ? this.filterList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CertificateBuyItemListRequest(gymId=" + this.gymId + ", filterList=" + this.filterList + ')';
    }
}
