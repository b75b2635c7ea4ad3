/*
 * Immutable request carrying a required uid, an optional owner and card, and an optional list of
 * PaymentDepositRequest, serialized under the annotated keys. Equality, hashing and the text form
 * cover all four fields in declaration order, with null-safe comparison for every field.
 */
package app.model;

import java.util.ArrayList;
import androidx.appcompat.widget.y;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentRequestObject {

    @SerializedName("uid")
    private final String uid;

    @SerializedName("owner")
    private final String owner;

    @SerializedName("card")
    private final String card;

    @SerializedName("deposits")
    private final ArrayList<PaymentDepositRequest> deposits;

    /**
     * Throws at once if uid is null, while owner, card and deposits may be null. The deposits list
     * is kept by reference, so later changes the caller makes to it show up in this object.
     */
    public PaymentRequestObject(String uid, String owner, String card, ArrayList<PaymentDepositRequest> deposits) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.uid = uid;
        this.owner = owner;
        this.card = card;
        this.deposits = deposits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentRequestObject)) {
            return false;
        }
        PaymentRequestObject paymentRequestObject = (PaymentRequestObject) obj;
        if (!Intrinsics.areEqual(this.uid, paymentRequestObject.uid)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.owner, paymentRequestObject.owner)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.card, paymentRequestObject.card)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deposits, paymentRequestObject.deposits)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // uid can be dereferenced without a check because the constructor rejects null. Each later
        // field adds 0 when null before the next multiplication by 31.
        int hashCode = this.uid.hashCode() * 31;
        int depositsHash = 0;
        String owner = this.owner;
        int hashCode2 = (hashCode + (owner == null ? 0 : owner.hashCode())) * 31;
        String card = this.card;
        int hashCode3 = (hashCode2 + (card == null ? 0 : card.hashCode())) * 31;
        ArrayList<PaymentDepositRequest> deposits = this.deposits;
        if (deposits != null) {
            depositsHash = deposits.hashCode();
        }
        return hashCode3 + depositsHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentRequestObject(uid=");
        sb.append(this.uid);
        sb.append(", owner=");
        sb.append(this.owner);
        sb.append(", card=");
        sb.append(this.card);
        sb.append(", deposits=");
        return y.g(sb, this.deposits, ')');
    }
}
