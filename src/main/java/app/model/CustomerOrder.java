/*
 * Read-only Gson model of an order: a uid with its InvoiceType, an optional Float amount, a number
 * string and bank loan details. Nothing in the class assigns the fields after creation; it exposes
 * only getters. equals is null-safe for all five fields. hashCode needs uid and uidType to be
 * non-null, and it counts the other three as 0 when they are null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
public final class CustomerOrder {

    @SerializedName("uid")
    private String uid;

    @SerializedName("uidType")
    private InvoiceType uidType;

    @SerializedName("amount")
    private Float amount;

    @SerializedName("number")
    private String number;

    @SerializedName("bankLoan")
    private BankLoanDetails bankLoan;

    public final Float getAmount() {
        return this.amount;
    }

    public final BankLoanDetails getBankLoan() {
        return this.bankLoan;
    }

    public final String getNumber() {
        return this.number;
    }

    public final String getUid() {
        return this.uid;
    }

    public final InvoiceType getUidType() {
        return this.uidType;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CustomerOrder) {
                CustomerOrder other = (CustomerOrder) object;
                if (!Intrinsics.areEqual(this.uid, other.uid)) {
                    return false;
                }
                // uidType is compared with != rather than equals; for enum constants this is
                // exact, because each constant is a single instance.
                if (this.uidType != other.uidType) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.amount, other.amount)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.number, other.number)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.bankLoan, other.bankLoan)) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int hash = this.uid.hashCode() * 31;
        // Each step multiplies the running total by 31 before adding the next field, so the order
        // of fields matters. For five fields the result is h = (((u*31+t)*31+a)*31+n)*31+b.
        hash = (hash + this.uidType.hashCode()) * 31;
        hash += this.amount != null ? this.amount.hashCode() : 0;
        hash *= 31;
        hash += this.number != null ? this.number.hashCode() : 0;
        hash *= 31;
        hash += this.bankLoan != null ? this.bankLoan.hashCode() : 0;
        return hash;
    }

    @Override
    public final String toString() {
        return "CustomerOrder(uid=" + this.uid + ", uidType=" + this.uidType + ", amount=" + this.amount + ", number=" + this.number + ", bankLoan=" + this.bankLoan + ')';
    }
}
