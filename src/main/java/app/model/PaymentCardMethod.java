/*
 * Payment method entry read from JSON, with a uid, name, PaymentSystem and optional organization.
 * getCardIconRes picks a drawable by payment system using the same mapping as PaymentCard. Unlike
 * PaymentCard, it requires paymentSystem to be non-null, since it switches on the value directly.
 */
package app.model;

import com.nfg.fizkult.R;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentCardMethod {

    @SerializedName("uid") private String uid;
    @SerializedName("name") private String name;
    @SerializedName("paymentSystem") private PaymentSystem paymentSystem;
    @SerializedName("organization") private String organization;

    @Override
    public int hashCode() {
        // organization is the only field treated as optional in the hash. uid, name and
        // paymentSystem are hashed directly and must be set.
        return (((((this.uid.hashCode() * 31) + this.name.hashCode()) * 31) + this.paymentSystem.hashCode()) * 31)
                + (this.organization == null ? 0 : this.organization.hashCode());
    }

    @Override
    public String toString() {
        return "PaymentCardMethod(uid=" + this.uid + ", name=" + this.name +
                ", paymentSystem=" + this.paymentSystem + ", organization=" + this.organization + ')';
    }

    public final int getCardIconRes() {
        int i = R.drawable.ic_mastercard;

        // qr, visa, googlePay and mir each have their own icon, and masterCard and maestro share
        // one. Any other system gets the generic card icon.
        switch (this.paymentSystem) {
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

    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof PaymentCardMethod)) { return false; }
        if (!Intrinsics.areEqual(this.uid, ((PaymentCardMethod) obj).uid)) { return false; }
        if (!Intrinsics.areEqual(this.name, ((PaymentCardMethod) obj).name)) { return false; }
        // Enum values are compared by reference, so two null systems count as equal here.
        if (this.paymentSystem != ((PaymentCardMethod) obj).paymentSystem) { return false; }
        if (!Intrinsics.areEqual(this.organization, ((PaymentCardMethod) obj).organization)) { return false; }
        return true;
    }
}
