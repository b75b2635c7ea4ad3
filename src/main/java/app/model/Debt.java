/*
 * Holds a debt document deserialized by Gson: two float amounts, a date, a document id and type,
 * gym and customer references and a list of DebtService lines. Getters return the stored values,
 * including the list itself, so a caller that changes the returned list changes this debt. equals,
 * hashCode and toString cover every field except the public paid flag, so two debts that differ
 * only in paid are equal and print the same. hashCode also skips date, which equals still
 * compares, so equal debts still hash alike.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;
import java.util.ArrayList;

public final class Debt {

    @SerializedName("amount")
    private float amount;

    @SerializedName("customerObject")
    private GymId customerObject;

    @SerializedName("date")
    private DateTime date;

    @SerializedName("discountedAmount")
    private float discountedAmount;

    @SerializedName("docId")
    private String docId;

    @SerializedName("docType")
    private BillingType docType;

    @SerializedName("gym")
    private GymId gym;

    /**
     * paid has no SerializedName annotation and no getter, is public and mutable, and takes no
     * part in equals, hashCode or toString.
     */
    public boolean paid;

    @SerializedName("serviceList")
    private ArrayList<DebtService> serviceList;

    public final float getAmount() {
        return this.amount;
    }

    public final GymId getCustomerObject() {
        return this.customerObject;
    }

    public final DateTime getDate() {
        return this.date;
    }

    public final float getDiscountedAmount() {
        return this.discountedAmount;
    }

    public final String getDocId() {
        return this.docId;
    }

    public final BillingType getDocType() {
        return this.docType;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Debt)) return false;
        Debt debt = (Debt) other;
        if (!Intrinsics.areEqual(this.date, debt.date)) return false;
        if (!Intrinsics.areEqual(this.docId, debt.docId)) return false;
        if (this.docType != debt.docType) return false;
        // Float.compare treats NaN as equal to NaN and tells 0.0f from -0.0f, the same split
        // Float.floatToIntBits makes in hashCode, so the two methods agree on the float fields.
        if (!(Float.compare(this.amount, debt.amount) == 0)) return false;
        if (!(Float.compare(this.discountedAmount, debt.discountedAmount) == 0)) return false;
        if (!Intrinsics.areEqual(this.gym, debt.gym)) return false;
        if (!Intrinsics.areEqual(this.serviceList, debt.serviceList)) return false;
        if (!Intrinsics.areEqual(this.customerObject, debt.customerObject)) return false;
        return true;
    }

    public final GymId getGym() {
        return this.gym;
    }

    public final ArrayList<DebtService> getServiceList() {
        return this.serviceList;
    }

    @Override
    public final int hashCode() {
        // the date adds nothing to the hash
        int result = this.docId.hashCode() * 31;
        // docId, docType, gym and serviceList are dereferenced without a null check, so hashCode
        // throws NullPointerException if any of them is null; only customerObject falls back to 0.
        result = (this.docType.hashCode() + result) * 31;
        // A float enters the hash as its raw IEEE bits: an amount of 1.0f adds 1065353216 before
        // the multiply.
        result = (Float.floatToIntBits(this.amount) + result) * 31;
        result = (Float.floatToIntBits(this.discountedAmount) + result) * 31;
        result = (this.gym.hashCode() + result) * 31;
        result = (this.serviceList.hashCode() + result) * 31;
        GymId customer = this.customerObject;
        return result + (customer != null ? customer.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Debt(date=" + this.date + ", docId=" + this.docId + ", docType=" + this.docType + ", amount=" + this.amount + ", discountedAmount=" + this.discountedAmount + ", gym=" + this.gym + ", serviceList=" + this.serviceList + ", customerObject=" + this.customerObject + ")";
    }
}
