/*
 * Holds one entry of a financial history as Gson deserializes it: a date, a type and a direction,
 * the related FinancialDocument, an amount, and lists of FinancialService and FinancialPayment
 * entries. Getters return the stored values and lists as they are, so a caller that changes a
 * returned list changes this object; type has no getter. equals compares every field, while
 * hashCode leaves out date, so equal operations still hash alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;
import java.util.ArrayList;

public final class FinancialHistoryOperation {

    @SerializedName("amount")
    private float amount;

    @SerializedName("date")
    private DateTime date;

    @SerializedName("direction")
    private TransactionType2 direction;

    @SerializedName("doc")
    private FinancialDocument doc;

    @SerializedName("paymentList")
    private ArrayList<FinancialPayment> paymentList;

    @SerializedName("serviceList")
    private ArrayList<FinancialService> serviceList;

    @SerializedName("type")
    private TransactionType type;

    public final float getAmount() {
        return this.amount;
    }

    public final DateTime getDate() {
        return this.date;
    }

    public final TransactionType2 getDirection() {
        return this.direction;
    }

    public final FinancialDocument getDoc() {
        return this.doc;
    }

    public final ArrayList<FinancialPayment> getPaymentList() {
        return this.paymentList;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FinancialHistoryOperation)) return false;
        FinancialHistoryOperation financialHistoryOperation = (FinancialHistoryOperation) other;
        if (!Intrinsics.areEqual(this.date, financialHistoryOperation.date)) return false;
        // type and direction are compared by reference with != rather than through equals.
        if (this.type != financialHistoryOperation.type) return false;
        if (!Intrinsics.areEqual(this.doc, financialHistoryOperation.doc)) return false;
        // Float.compare counts NaN as equal to itself and keeps 0.0f and -0.0f apart, the same
        // split floatToIntBits makes in hashCode.
        if (!(Float.compare(this.amount, financialHistoryOperation.amount) == 0)) return false;
        if (!Intrinsics.areEqual(this.serviceList, financialHistoryOperation.serviceList)) return false;
        if (!Intrinsics.areEqual(this.paymentList, financialHistoryOperation.paymentList)) return false;
        return this.direction == financialHistoryOperation.direction;
    }

    public final ArrayList<FinancialService> getServiceList() {
        return this.serviceList;
    }

    @Override
    public final int hashCode() {
        // the date adds nothing to the hash
        int result = this.type.hashCode();
        // result starts as type's hash and is multiplied by 31 before doc is added. type, doc,
        // serviceList and paymentList are read without null checks and throw NullPointerException
        // when null, while a null direction adds 0.
        result = (this.doc.hashCode() + result * 31) * 31;
        result = (Float.floatToIntBits(this.amount) + result) * 31;
        result = (this.serviceList.hashCode() + result) * 31;
        result = (this.paymentList.hashCode() + result) * 31;
        TransactionType2 operationDirection = this.direction;
        return result + (operationDirection != null ? operationDirection.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // String concatenation prints each null field as null.
        return "FinancialHistoryOperation(date=" + this.date + ", type=" + this.type + ", doc=" + this.doc + ", amount=" + this.amount + ", serviceList=" + this.serviceList + ", paymentList=" + this.paymentList + ", direction=" + this.direction + ")";
    }
}
