/*
 * Carries a uid, a serial-number uid and an optional customer string as a Gson request body. The
 * constructor rejects null for the first two, while customer may be null. All three fields are
 * final, so an instance cannot change after it is built.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateActivationRequest {
   @SerializedName("uid")
   private final String uid;
   @SerializedName("uidSerialNumber")
   private final String uidSerialNumber;
   @SerializedName("customer")
   private final String customer;

   public int hashCode() {
	   // Computes (uid hash * 31 + serial hash) * 31 + customer hash, with a null customer
	   // counting as 0. The uid and serial need no null check because the constructor refuses null
	   // for them.
	   var uidPart = this.uid.hashCode() * 31;
	   var serialPart = uidPart + this.uidSerialNumber.hashCode();

      return serialPart * 31 + (this.customer != null ? this.customer.hashCode() : 0);
   }

   public String toString() {
      return "CertificateActivationRequest(uid=" + this.uid + ", uidSerialNumber=" + this.uidSerialNumber + ", customer=" + this.customer + ')';
   }

   public CertificateActivationRequest(String uid, String uidSerialNumber, String customer) {
      // checkNotNullParameter throws before any field is assigned and names the parameter that was
      // null.
      Intrinsics.checkNotNullParameter(uid, "uid");
      Intrinsics.checkNotNullParameter(uidSerialNumber, "uidSerialNumber");
      this.uid = uid;
      this.uidSerialNumber = uidSerialNumber;
      this.customer = customer;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof CertificateActivationRequest) {
        	 CertificateActivationRequest that = (CertificateActivationRequest)other;
            if (Intrinsics.areEqual(this.uid, that.uid) && Intrinsics.areEqual(this.uidSerialNumber, that.uidSerialNumber) && Intrinsics.areEqual(this.customer, that.customer)) {
               return true;
            }
         }
         return false;
      }
   }
}
