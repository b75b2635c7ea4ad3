/*
 * Carries a gym id, an identifier with its description, and a customer value, which Gson writes
 * under the @SerializedName keys. The constructor requires uid and uidDescription. gymId and
 * customer may be null. Fields are final, so the object does not change after construction. equals
 * compares all four fields.
 */
package app.model;

import androidx.appcompat.widget.y;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MembershipPriceItemRequest {

    @SerializedName("gymId")
    private final String gymId;

    /**
     * Идентификатор
     */
    @SerializedName("uid")
    private final String uid;

    /**
     * Описание идентификатора
     */
    @SerializedName("uidDescription")
    private final String uidDescription;

    @SerializedName("customer")
    private final String customer;

    /**
     * Intrinsics.checkNotNullParameter throws at once if uid or uidDescription is null. This is
     * why hashCode can pass them on without a null check.
     */
    public MembershipPriceItemRequest(String gymId, String uid, String uidDescription, String customer) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(uidDescription, "uidDescription");
        this.gymId = gymId;
        this.uid = uid;
        this.uidDescription = uidDescription;
        this.customer = customer;
    }

    /**
     * gymId and customer are folded in null-safely, as 0 when null. uid and uidDescription pass
     * through y.a, which relies on the constructor's non-null guarantee.
     */
    @Override
    public final int hashCode() {
        return (y.a(uidDescription, y.a(uid,
                (gymId == null ? 0 : gymId.hashCode()) * 31, 31), 31) + (customer == null ? 0 : customer.hashCode()));
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("MembershipPriceItemRequestObject(gymId=");
        builder.append(gymId);
        builder.append(", uid=");
        builder.append(uid);
        builder.append(", uidDescription=");
        builder.append(uidDescription);
        builder.append(", customer=");
        return y.f(builder, customer, ')');
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MembershipPriceItemRequest)) {
            return false;
        }
        MembershipPriceItemRequest itemRequestObject = (MembershipPriceItemRequest) obj;
        if (!Intrinsics.areEqual(gymId, itemRequestObject.gymId)) {
            return false;
        }
        if (!Intrinsics.areEqual(uid, itemRequestObject.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(uidDescription, itemRequestObject.uidDescription)) {
            return false;
        }
        return Intrinsics.areEqual(customer, itemRequestObject.customer);
    }
}
