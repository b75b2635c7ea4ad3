/*
 * Holds a single result string that Gson fills from the "result" key. The class has no getter for
 * it, only toString, equals and hashCode.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class CertificateActivationResponse {
   @SerializedName("result")
   private String result;

   public String toString() {
      return "CertificateActivationResponse(result=" + this.result + ')';
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CertificateActivationResponse)) {
         return false;
      } else {
    	  CertificateActivationResponse that = (CertificateActivationResponse)other;
         return Intrinsics.areEqual(this.result, that.result);
      }
   }

   /**
    * The hash is the result's own hash, so result must be non-null when this runs.
    */
   public int hashCode() {
      return this.result.hashCode();
   }
}
