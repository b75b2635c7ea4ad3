/*
 * Carries a customer type, an optional uid list and an optional request type for Gson to serialize
 * under the annotated keys. Value equality covers all three fields. A bitmask in the main
 * constructor can force the two optional fields to null whatever arguments are passed.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MembershipRequest {

    @SerializedName(value = "customerType")
    private Beneficiary customerType;
    @SerializedName(value = "requestType")
    private final ActualStage requestType;
    @SerializedName(value = "uidList")
    private final ArrayList<String> uidList;

    // Bit 2 of defaultsMask leaves uidList null, bit 4 leaves requestType null.
    public MembershipRequest(Beneficiary customerType, ArrayList uidList, ActualStage requestType, int defaultsMask) {
        // Example: defaultsMask 6 is 2|4, so both tests are non-zero and both fields end up null.
        // Mask 0 keeps both arguments, and mask 2 keeps only requestType.
        ArrayList actualUidList = (defaultsMask & 2) != 0 ? null : uidList;
        ActualStage actualRequestType = (defaultsMask & 4) != 0 ? null : requestType;
        this.customerType = customerType;
        this.uidList = actualUidList;
        this.requestType = actualRequestType;
    }

    // Gson builds requests through this one and then sets the fields read from the JSON.
    public MembershipRequest() {
        // With mask 6 and null arguments, all three fields start null.
        this(null, null, null, 6);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof MembershipRequest))
            return false;

        MembershipRequest otherMembershipRequest = (MembershipRequest) other;

        // customerType and requestType compare with == by reference, while uidList compares
        // element by element in order.
        if (customerType != otherMembershipRequest.customerType)
            return false;

        if (!Intrinsics.areEqual(uidList, otherMembershipRequest.uidList))
            return false;

        return requestType == otherMembershipRequest.requestType;
    }

    @Override
    public final int hashCode() {
        // customerType is dereferenced without a null check. A request from the no-arg constructor
        // therefore throws NullPointerException here until customerType is filled in.
        return ((customerType.hashCode() * 31
                + ((uidList == null) ? 0 : uidList.hashCode())) * 31
                + ((requestType != null) ? requestType.hashCode() : 0));
    }

    @Override
    public final String toString() {
        return new StringBuilder("MembershipRequest(customerType=").append(this.customerType)
                .append(", uidList=").append(this.uidList)
                .append(", requestType=").append(this.requestType)
                .append(')').toString();
    }
}
