/*
 * Immutable request body that carries a uid, a gymId, a customerId and a list of
 * MembershipGiftGroup, sent by Gson under those annotated names. The fields are final and set only
 * by the constructor. Equality, hashing and toString cover all four fields and tolerate null in
 * each.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class MembershipPriceInstallmentRequestObject {

    @SerializedName("uid") private final String uid;
    @SerializedName("gymId") private final String gymId;
    @SerializedName("customerId") private final String customerId;
    @SerializedName("giftList") private final ArrayList<MembershipGiftGroup> giftList;

    /**
     * No null checks are made, so each argument is stored as given. The giftList reference is
     * stored rather than copied, so later changes the caller makes to that list show up in this
     * request.
     */
    public MembershipPriceInstallmentRequestObject(String uid, String gymId, String customerId, ArrayList<MembershipGiftGroup> giftList) {
        this.uid = uid;
        this.gymId = gymId;
        this.customerId = customerId;
        this.giftList = giftList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof MembershipPriceInstallmentRequestObject)) { return false; }
        if (!Intrinsics.areEqual(this.uid, ((MembershipPriceInstallmentRequestObject) obj).uid)) { return false; }
        if (!Intrinsics.areEqual(this.gymId, ((MembershipPriceInstallmentRequestObject) obj).gymId)) { return false; }
        if (!Intrinsics.areEqual(this.customerId, ((MembershipPriceInstallmentRequestObject) obj).customerId)) { return false; }
        if (!Intrinsics.areEqual(this.giftList, ((MembershipPriceInstallmentRequestObject) obj).giftList)) { return false; }
        return true;
    }

    @Override
    public int hashCode() {
        // Four terms are folded with factor 31, and each null adds 0. For example, with only uid
        // "a" set the hash is 97 * 31 * 31 * 31 = 2889727.
        return ((((((this.uid == null ? 0 : this.uid.hashCode()) * 31)
                + (this.gymId == null ? 0 : this.gymId.hashCode())) * 31)
                + (this.customerId == null ? 0 : this.customerId.hashCode())) * 31)
                + (this.giftList != null ? this.giftList.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "MembershipPriceInstallmentRequestObject(uid=" + this.uid + ", gymId=" + this.gymId +
                ", customerId=" + this.customerId + ", giftList=" + this.giftList + ')';
    }
}
