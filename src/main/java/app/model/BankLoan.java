/*
 * Holds one loan offer that Gson reads from JSON, with each field mapped from the key of the same
 * name, and exposes the fields through getters. equals compares all eight fields null-safely
 * through Intrinsics.areEqual, and hashCode folds the same eight fields in the same order, uid
 * first. As a result, two offers parsed from identical JSON are equal and hash alike. toString
 * prints every field in that order.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class BankLoan {

    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "details")
    private ArrayList<BankLoanDetails> details;
    @SerializedName(value = "inputFields")
    private ArrayList<InputField> inputFields;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "photo")
    private String photo;
    @SerializedName(value = "shortDescription")
    private String shortDescription;
    @SerializedName(value = "uid")
    private String uid;
    /**
     * addDescription has no getter here and is read only by equals, hashCode and toString.
     */
    @SerializedName(value = "addDescription")
    private String addDescription;

    @Override
    public final int hashCode() {
        // Folds each field as h = h*31 + field.hashCode(), with int overflow wrapping silently.
        // Only inputFields is null-checked, so the other seven fields must be non-null or this
        // throws NullPointerException.
        return ((((((uid.hashCode() * 31
                + name.hashCode()) * 31
                + shortDescription.hashCode()) * 31
                + description.hashCode()) * 31
                + addDescription.hashCode()) * 31
                + photo.hashCode()) * 31
                + details.hashCode()) * 31
                + ((inputFields == null) ? 0 : inputFields.hashCode());
    }

    @Override
    public final String toString() {
        // Lists print through ArrayList.toString, which calls toString on each BankLoanDetails or
        // InputField element.
        return new StringBuilder("BankLoan(uid=").append(this.uid)
                .append(", name=").append(this.name)
                .append(", shortDescription=").append(this.shortDescription)
                .append(", description=").append(this.description)
                .append(", addDescription=").append(this.addDescription)
                .append(", photo=").append(this.photo)
                .append(", details=").append(this.details)
                .append(", inputFields=").append(this.inputFields)
                .append(')').toString();
    }

    public final String getDescription() {
        return this.description;
    }

    /**
     * Returns the list itself, not a copy, so a caller's edits change this offer's equals and
     * hashCode.
     */
    public final ArrayList<BankLoanDetails> getDetails() {
        return this.details;
    }

    public final ArrayList<InputField> getInputFields() {
        return this.inputFields;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPhoto() {
        return this.photo;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;

        if (!(other instanceof BankLoan))
            return false;

        BankLoan otherBankLoan = (BankLoan) other;

        if (!Intrinsics.areEqual(this.uid, otherBankLoan.uid))
            return false;

        if (!Intrinsics.areEqual(this.name, otherBankLoan.name))
            return false;

        if (!Intrinsics.areEqual(this.shortDescription, otherBankLoan.shortDescription))
            return false;

        if (!Intrinsics.areEqual(this.description, otherBankLoan.description))
            return false;

        if (!Intrinsics.areEqual(this.addDescription, otherBankLoan.addDescription))
            return false;

        if (!Intrinsics.areEqual(this.photo, otherBankLoan.photo))
            return false;

        if (!Intrinsics.areEqual(this.details, otherBankLoan.details))
            return false;

        if (!Intrinsics.areEqual(this.inputFields, otherBankLoan.inputFields))
            return false;

        return true;
    }

    public final String getShortDescription() {
        return this.shortDescription;
    }

    public final String getUid() {
        return this.uid;
    }
}
