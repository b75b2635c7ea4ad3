/*
 * Holds a person's form data: first, second and last name, gender, birth date, email, address and
 * a list of documents, all filled by Gson. Setters exist only for first name, last name, gender
 * and birth date; the other four fields are read through getters only. equals compares all eight
 * fields null-tolerantly, but hashCode leaves the birth date out of its value. Two objects that
 * differ only in birth date therefore share a hash while not being equal.
 */
package app.model;

import app.ui.common.DateTime;
import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OfferData {
   @SerializedName("firstName")
   private String firstName;
   @SerializedName("secondName")
   private String secondName;
   @SerializedName("lastName")
   private String lastName;
   @SerializedName("gender")
   private Profile.Gender gender;
   @SerializedName("birthDate")
   private DateTime birthDate;
   @SerializedName("email")
   private String email;
   @SerializedName("address")
   private String address;
   @SerializedName("documents")
   private ArrayList<OfferDataDocument> documents;

   public String toString() {
      return "OfferData(firstName=" + this.firstName + ", secondName=" + this.secondName + ", lastName=" + this.lastName + ", gender=" + this.gender + ", birthDate=" + this.birthDate + ", email=" + this.email + ", address=" + this.address + ", documents=" + this.documents + ')';
   }

   public final String getAddress() {
      return this.address;
   }

   public final DateTime getBirthDate() {
      return this.birthDate;
   }

   /**
    * Returns the stored list itself, so a caller that edits it also changes this object's equals
    * and hash results.
    */
   public final ArrayList<OfferDataDocument> getDocuments() {
      return this.documents;
   }

   public final String getEmail() {
      return this.email;
   }

   public final String getFirstName() {
      return this.firstName;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OfferData)) {
         return false;
      } else {
    	  OfferData that = (OfferData)other;
         if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.secondName, that.secondName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
            return false;
         } else if (this.gender != that.gender) {
            return false;
         } else if (!Intrinsics.areEqual(this.birthDate, that.birthDate)) {
            return false;
         } else if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.address, that.address)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.documents, that.documents);
         }
      }
   }

   public final Profile.Gender getGender() {
      return this.gender;
   }

   public final String getLastName() {
      return this.lastName;
   }

   public final String getSecondName() {
      return this.secondName;
   }

   /**
    * Each field adds its hash, or 0 when null, and the running value is then multiplied by 31.
    * documentsHash starts at 0, so a null list adds nothing at the end.
    */
   public int hashCode() {
      String firstName = this.firstName;
      int documentsHash = 0;
      int result = (firstName != null ? firstName.hashCode() : 0) * 31;
      String secondName = this.secondName;
      result = (result + (secondName != null ? secondName.hashCode() : 0)) * 31;
      String lastName = this.lastName;
      result = (result + (lastName != null ? lastName.hashCode() : 0)) * 31;
      Profile.Gender gender = this.gender;
      result = (result + (gender != null ? gender.hashCode() : 0)) * 31;
      DateTime birthDate = this.birthDate;
      // the birth date is only null-checked and adds nothing to the hash
      if (birthDate != null) {
         birthDate.getClass();
      }

      // The birth-date slot still takes its multiply by 31, so the later fields keep the positions
      // they would have if that slot had added 0.
      result = result * 31;
      String email = this.email;
      // fieldHash is reused for email and then for address, and each null branch resets it to 0.
      int fieldHash;
      if (email != null) {
         fieldHash = email.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      String address = this.address;
      if (address != null) {
         fieldHash = address.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      ArrayList<OfferDataDocument> documents = this.documents;
      // The ArrayList hash depends on each element's hashCode in list order, so reordering the
      // documents changes the result.
      if (documents != null) {
         documentsHash = documents.hashCode();
      }

      return result + documentsHash;
   }

   /**
    * These setters change fields that equals and hashCode read. Changing an instance while it is a
    * key in a hashed set or map therefore breaks lookups for it.
    */
   public final void setBirthDate(DateTime birthDate) {
      this.birthDate = birthDate;
   }

   public final void setFirstName(String firstName) {
      this.firstName = firstName;
   }

   public final void setGender(Profile.Gender gender) {
      this.gender = gender;
   }

   public final void setLastName(String lastName) {
      this.lastName = lastName;
   }
}
