/*
 * Holds a uid with a first and last name parsed by Gson. Only the uid is exposed through a getter,
 * and all three fields take part in equality, hashing and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentOwner {

    @SerializedName(value = "uid")
    private String uid;
    @SerializedName(value = "firstName")
    private String firstName;
    @SerializedName(value = "lastName")
    private String lastName;

    @Override
    public final int hashCode() {
        // No field is null-checked, so hashCode needs uid, firstName and lastName all set or it
        // throws NullPointerException. equals, by contrast, treats nulls as ordinary values.
        return (((uid.hashCode() * 31
                + firstName.hashCode()) * 31
                + lastName.hashCode()));
    }

    @Override
    public final String toString() {
        return new StringBuilder("PaymentOwner(uid=").append(this.uid)
                .append(", firstName=").append(this.firstName)
                .append(", lastName=").append(this.lastName)
                .append(')').toString();
    }

    public final String getUid() {
        return this.uid;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof PaymentOwner))
            return false;

        PaymentOwner otherPaymentOwner = (PaymentOwner) other;

        // The names are compared only after the uids match, and any mismatch returns false
        // immediately.
        if (!Intrinsics.areEqual(this.uid, otherPaymentOwner.uid))
            return false;

        if (!Intrinsics.areEqual(this.firstName, otherPaymentOwner.firstName))
            return false;

        if (!Intrinsics.areEqual(this.lastName, otherPaymentOwner.lastName))
            return false;

        return true;
    }
}
