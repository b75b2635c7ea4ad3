/*
 * Saved payment card from JSON with a payment system, name, uid and optional amount, plus a public
 * isSelected flag for selection state. getCardIconRes maps the payment system to a drawable
 * resource id. isSelected is left out of equals, hashCode and toString, so selecting a card
 * changes neither its equality nor its hash.
 */
package app.model;

import com.nfg.fizkult.R;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCard {

    @SerializedName("type") private PaymentSystem type;
    @SerializedName("name") private String name;
    @SerializedName("uid") private String uid;
    @SerializedName("amount") private Float amount;

    /**
     * Not marked transient, so Gson still reads and writes it under its own name. It defaults to
     * false when absent.
     */
    public boolean isSelected;

    /**
     * type may be null and adds 0, while name and uid are hashed directly and must be set.
     */
    @Override
    public int hashCode() { return (((((this.type == null ? 0 : this.type.hashCode()) * 31)
            + this.name.hashCode()) * 31) + this.uid.hashCode()) * 31
            + (this.amount != null ? this.amount.hashCode() : 0); }

    public final Float getAmount() { return this.amount; }

    /**
     * A null type returns the generic card icon before the switch, because a switch on a null enum
     * throws. masterCard and maestro share the Mastercard icon, and any value without a case also
     * gets the generic icon.
     */
    public final int getCardIconRes() {
        int i = R.drawable.ic_mastercard;

        if (this.type == null) { return R.drawable.ic_credit_card_new; }

        switch (this.type) {
            case qr: return R.drawable.ic_sbp;
            case visa: return R.drawable.ic_visa;
            case googlePay: return R.drawable.ic_google_pay;
            case mir: return R.drawable.ic_mir;
            case masterCard:
            case maestro:
                return i;
            default:
                return R.drawable.ic_credit_card_new;
        }
    }

    public final String getName() { return this.name; }

    public final PaymentSystem getType() { return this.type; }

    public final String getUid() { return this.uid; }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof PaymentCard)) { return false; }
        if (this.type != ((PaymentCard) obj).type) { return false; }
        if (!Intrinsics.areEqual(this.name, ((PaymentCard) obj).name)) { return false; }
        if (!Intrinsics.areEqual(this.uid, ((PaymentCard) obj).uid)) { return false; }
        if (!Intrinsics.areEqual(this.amount, ((PaymentCard) obj).amount)) { return false; }
        return true;
    }

    @Override
    public String toString() {
        return "PaymentCard(type=" + this.type + ", name=" + this.name + ", uid=" + this.uid +
                ", amount=" + this.amount + ')';
    }
}
