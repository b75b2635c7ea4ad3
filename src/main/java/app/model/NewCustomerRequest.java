/*
 * Request body describing a new customer: first, last and second names, phone, email, birthdate,
 * gender and an optional relation. The constructor sets every field except relation, which stays
 * null until setRelation fills it. equals compares all eight fields, while hashCode skips
 * birthdate, so customers who differ only by birthdate share a hash without breaking the equals
 * and hashCode contract.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import app.ui.common.DateTime;

public final class NewCustomerRequest {
    @SerializedName("birthdate")
    private DateTime birthdate;
    @SerializedName("email")
    private String email;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("gender")
    private Profile.Gender gender;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("phoneNumber")
    private String phoneNumber;
    @SerializedName("relation")
    private RelationType relation;
    @SerializedName("secondName")
    private String secondName;

    /**
     * Every argument may be null, since no checks are made.
     */
    public NewCustomerRequest(String firstName, String lastName, String secondName, String phoneNumber, String email, DateTime birthdate, Profile.Gender gender) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.secondName = secondName;
        this.phoneNumber = phoneNumber;
        this.email = email;
        this.birthdate = birthdate;
        this.gender = gender;
    }

    /**
     * Call this before the object is serialized if the relation should be sent; it is the only
     * setter, and relation stays null without it.
     */
    public final void setRelation(RelationType relationType) {
        this.relation = relationType;
    }

    @Override
    public final int hashCode() {
        // Stays 0 when relation is null, because it is assigned only inside the null check near
        // the end.
        int relationHash = 0;
        int fieldHash;
        // Starting from 0, the first step yields 31 * firstName's hash.
        int hash = 0;
        String value = this.firstName;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        // Each step folds in one field as hash = 31 * (hash + fieldHash), with a null field adding
        // 0. Example: if only firstName is set, with hash h, the result is h * 31^7, since seven
        // multiplies run before relation is added.
        hash = 31 * (hash + fieldHash);
        value = this.lastName;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        hash = 31 * (hash + fieldHash);
        value = this.secondName;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        hash = 31 * (hash + fieldHash);
        value = this.phoneNumber;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        hash = 31 * (hash + fieldHash);
        value = this.email;
        if (value == null) {
            fieldHash = 0;
        } else {
            fieldHash = value.hashCode();
        }

        hash = 31 * (hash + fieldHash);
        // The birthdate adds nothing to the hash.
        hash = 31 * (hash + 0);
        // Because the skipped birthdate slot still multiplies by 31, gender ends with weight 31
        // and relation with weight 1.
        Profile.Gender genderValue = this.gender;
        if (genderValue == null) {
            fieldHash = 0;
        } else {
            fieldHash = genderValue.hashCode();
        }

        hash = 31 * (hash + fieldHash);
        RelationType relationValue = this.relation;
        if (relationValue != null) {
            relationHash = relationValue.hashCode();
        }

        return hash + relationHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof NewCustomerRequest)) {
            return false;
        } else {
            NewCustomerRequest other = (NewCustomerRequest)obj;
            if (!Intrinsics.areEqual(this.firstName, other.firstName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, other.lastName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.secondName, other.secondName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.phoneNumber, other.phoneNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.email, other.email)) {
                return false;
            } else if (!Intrinsics.areEqual(this.birthdate, other.birthdate)) {
                return false;
            } else if (this.gender != other.gender) {
                return false;
            } else {
                // Enum constants compare by identity, and two null relations match.
                return this.relation == other.relation;
            }
        }
    }

    @Override
    public final String toString() {
        // The label reads NewCustomerRequestObject rather than the class name.
        return "NewCustomerRequestObject(firstName=" + this.firstName + ", lastName=" + this.lastName + ", secondName=" + this.secondName + ", phoneNumber=" + this.phoneNumber + ", email=" + this.email + ", birthdate=" + this.birthdate + ", gender=" + this.gender + ", relation=" + this.relation + ")";
    }
}
