/*
 * Wraps one CurrentDoc as the "currentDoc" key of a Gson request body. The constructor sets it
 * once, and equality, hashing and text all delegate to that object.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class FinancialHistoryRequestObject {
   @SerializedName("currentDoc")
   private final CurrentDoc currentDoc;

   public FinancialHistoryRequestObject(CurrentDoc currentDoc) {
      this.currentDoc = currentDoc;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FinancialHistoryRequestObject)) {
         return false;
      } else {
    	  FinancialHistoryRequestObject that = (FinancialHistoryRequestObject)other;
         return Intrinsics.areEqual(this.currentDoc, that.currentDoc);
      }
   }

   /**
    * Uses the document's own hash, so currentDoc must be non-null here.
    */
   public int hashCode() {
      return this.currentDoc.hashCode();
   }

   public String toString() {
      return "FinancialHistoryRequestObject(currentDoc=" + this.currentDoc + ')';
   }
}
