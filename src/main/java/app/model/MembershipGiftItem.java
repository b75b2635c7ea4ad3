/*
 * Gson-mapped pairing of membership services with the gifts that come with them; either list may
 * be null. equals and hashCode compare the service list first and then the gift list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

public final class MembershipGiftItem {
    @SerializedName("giftList")
    private ArrayList<MembershipGift> giftList;
    @SerializedName("serviceList")
    private ArrayList<MembershipService> serviceList;

    @Override
    public final String toString() {
        // Prints serviceList before giftList, which is the reverse of the order in which they are
        // declared.
        return androidx.appcompat.widget.y.g(new StringBuilder("MembershipGiftItem(serviceList=").append(this.serviceList)
                .append(", giftList="), this.giftList, ')');
    }

    public final ArrayList<MembershipGift> getGiftList() {
        return this.giftList;
    }

    public final ArrayList<MembershipService> getServiceList() {
        return this.serviceList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MembershipGiftItem)) {
            return false;
        } else {
            MembershipGiftItem other = (MembershipGiftItem)obj;
            // Intrinsics.areEqual matches two null lists, and otherwise compares them element by
            // element through ArrayList.equals.
            if (!Intrinsics.areEqual(this.serviceList, other.serviceList)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.giftList, other.giftList);
            }
        }
    }

    @Override
    public final int hashCode() {
        ArrayList<MembershipService> services = this.serviceList;
        // A null list counts as 0. Example: with both lists null the hash is 0, and with only the
        // service list null it equals the gift list's own hash.
        int hash = (services == null ? 0 : services.hashCode()) * 31;
        ArrayList<MembershipGift> gifts = this.giftList;
        return hash + (gifts != null ? gifts.hashCode() : 0);
    }
}
