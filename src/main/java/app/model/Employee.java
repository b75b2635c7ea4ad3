/*
 * Employee record read from JSON by Gson. It holds a uid, first and last name, about-self lines,
 * one photo and a photo list, a nullable coach flag, and lists of categories, tags and
 * presentations. Equality compares all ten fields null-safely, and hashCode folds the same fields
 * with factor 31. The name helpers return an empty string when both name parts are null or empty,
 * and otherwise join the parts with one space in either order. toNamedRef reuses the
 * last-name-first form to label a GymId built from the uid.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Employee {

    @SerializedName("uid") private String uid;
    @SerializedName("firstName") private String firstName;
    @SerializedName("lastName") private String lastName;
    @SerializedName("aboutSelf") private ArrayList<String> aboutSelf;
    @SerializedName("photo") private String photo;
    @SerializedName("photos") private ArrayList<String> photos;
    @SerializedName("isMyCoach") private Boolean isMyCoach;
    @SerializedName("categoryList") private ArrayList<EmployeeCategory> categoryList;
    @SerializedName("tagList") private ArrayList<Tag> tagList;
    @SerializedName("presentation") private ArrayList<EmployeePresentation> presentation;

    @Override
    public int hashCode() {
        // Folds fields in declaration order with factor 31. uid, firstName and lastName are hashed
        // directly, and the seven later fields each add 0 when null. Reordering the terms changes
        // every hash value.
        return (((((((((((((((((this.uid.hashCode() * 31) + this.firstName.hashCode()) * 31)
                + this.lastName.hashCode()) * 31) + (this.aboutSelf == null ? 0 : this.aboutSelf.hashCode())) * 31)
                + (this.photo == null ? 0 : this.photo.hashCode())) * 31) + (this.photos == null ? 0 : this.photos.hashCode()))
                * 31) + (this.isMyCoach == null ? 0 : this.isMyCoach.hashCode())) * 31)
                + (this.categoryList == null ? 0 : this.categoryList.hashCode())) * 31)
                + (this.tagList == null ? 0 : this.tagList.hashCode())) * 31)
                + (this.presentation != null ? this.presentation.hashCode() : 0);
    }

    public final ArrayList<EmployeeCategory> getCategoryList() { return this.categoryList; }

    public final String getFirstName() { return this.firstName; }

    /**
     * Returns "" only when both parts are null or empty. Otherwise it concatenates first then
     * last, e.g. "Ann" and "Lee" give "Ann Lee".
     */
    public final String getFullName() {
        if ((this.lastName == null || this.lastName.length() == 0) && (this.firstName == null || this.firstName.length() == 0)) { return ""; }

        return this.firstName + " " + this.lastName;
    }

    /**
     * Uses the same empty rule as getFullName with the order swapped, so "Ann" and "Lee" give "Lee
     * Ann".
     */
    public final String getFullNameReversed() {
        if ((this.lastName == null || this.lastName.length() == 0) && (this.firstName == null || this.firstName.length() == 0)) { return ""; }

        return this.lastName + " " + this.firstName;
    }

    public final String getLastName() { return this.lastName; }

    public final String getPhoto() { return this.photo; }

    public final ArrayList<String> getPhotos() { return this.photos; }

    public final ArrayList<EmployeePresentation> getPresentation() { return this.presentation; }

    public final String getUid() { return this.uid; }

    /**
     * Pairs the uid with the last-name-first name, so an employee can be passed where a GymId is
     * expected.
     */
    public final GymId toNamedRef() { return new GymId(this.uid, getFullNameReversed()); }

    /**
     * Intrinsics.areEqual treats two nulls as equal and otherwise delegates to equals. ArrayList
     * fields compare element by element in order, so the same entries in another order are
     * unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) { return true; }
        if (!(obj instanceof Employee)) { return false; }
        if (!Intrinsics.areEqual(this.uid, ((Employee) obj).uid)) { return false; }
        if (!Intrinsics.areEqual(this.firstName, ((Employee) obj).firstName)) { return false; }
        if (!Intrinsics.areEqual(this.lastName, ((Employee) obj).lastName)) { return false; }
        if (!Intrinsics.areEqual(this.aboutSelf, ((Employee) obj).aboutSelf)) { return false; }
        if (!Intrinsics.areEqual(this.photo, ((Employee) obj).photo)) { return false; }
        if (!Intrinsics.areEqual(this.photos, ((Employee) obj).photos)) { return false; }
        if (!Intrinsics.areEqual(this.isMyCoach, ((Employee) obj).isMyCoach)) { return false; }
        if (!Intrinsics.areEqual(this.categoryList, ((Employee) obj).categoryList)) { return false; }
        if (!Intrinsics.areEqual(this.tagList, ((Employee) obj).tagList)) { return false; }
        if (!Intrinsics.areEqual(this.presentation, ((Employee) obj).presentation)) { return false; }
        return true;
    }

    @Override
    public String toString() {
        return "Employee(uid=" + this.uid + ", firstName=" + this.firstName +
                ", lastName=" + this.lastName + ", aboutSelf=" + this.aboutSelf +
                ", photo=" + this.photo + ", photos=" + this.photos +
                ", isMyCoach=" + this.isMyCoach + ", categoryList=" + this.categoryList +
                ", tagList=" + this.tagList + ", presentation=" + this.presentation + ')';
    }
}
