/*
 * Read-only set of payment choices made of an owner, lists of cards and deposits, a personal flag
 * and a bank-loan block, filled through their Gson keys, exposed by getters and all used by
 * equality and hashing.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public final class PaymentOptions {
    @SerializedName(value = "owner")
    private PaymentOwner owner;
    @SerializedName(value = "cards")
    private ArrayList<PaymentCard> cards;
    @SerializedName(value = "deposits")
    private ArrayList<PaymentDeposit> deposits;
    /**
     * A boxed Boolean that can be true, false or null, so callers must handle null before unboxing
     * it.
     */
    @SerializedName(value = "personal")
    private Boolean personal;
    @SerializedName(value = "bankLoan")
    private OrderPackageBankLoan bankLoan;

    public final OrderPackageBankLoan getBankLoan() {
        return this.bankLoan;
    }

    public final ArrayList<PaymentCard> getCards() {
        // Returns the stored list itself, so edits by a caller change this object's equality and
        // hash.
        return this.cards;
    }

    public final ArrayList<PaymentDeposit> getDeposits() {
        return this.deposits;
    }

    public final PaymentOwner getOwner() {
        return this.owner;
    }

    public final Boolean getPersonal() {
        return this.personal;
    }

    @Override
    public final int hashCode() {
        // owner is dereferenced, so it must be non-null; the other four add 0 when null. personal
        // adds 1231 for true and 1237 for false, per Boolean.hashCode.
        int result = this.owner.hashCode() * 31;
        result = (result + (this.cards == null ? 0 : this.cards.hashCode())) * 31;
        result = (result + (this.deposits == null ? 0 : this.deposits.hashCode())) * 31;
        result = (result + (this.personal == null ? 0 : this.personal.hashCode())) * 31;
        return result + (this.bankLoan == null ? 0 : this.bankLoan.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PaymentOptions)) {
            return false;
        }
        PaymentOptions paymentOptions = (PaymentOptions) obj;
        // owner may be null here, unlike in hashCode, because every comparison is null-safe.
        if (!Intrinsics.areEqual(this.owner, paymentOptions.owner) || !Intrinsics.areEqual(this.cards, paymentOptions.cards) || !Intrinsics.areEqual(this.deposits, paymentOptions.deposits) || !Intrinsics.areEqual(this.personal, paymentOptions.personal) || !Intrinsics.areEqual(this.bankLoan, paymentOptions.bankLoan)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "PaymentOptions(owner=" + this.owner + ", cards=" + this.cards + ", deposits=" + this.deposits + ", personal=" + this.personal + ", bankLoan=" + this.bankLoan + ')';
    }
}
