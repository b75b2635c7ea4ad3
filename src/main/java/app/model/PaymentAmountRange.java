/*
 * Holds an optional min and max float bound filled by Gson. Either bound may be null, and both are
 * stored as read with no ordering check between them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentAmountRange {
   @SerializedName("min")
   private Float min;
   @SerializedName("max")
   private Float max;

   public final Float getMax() {
      return this.max;
   }

   public final Float getMin() {
      return this.min;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PaymentAmountRange)) {
         return false;
      } else {
    	  PaymentAmountRange that = (PaymentAmountRange)other;
         if (!Intrinsics.areEqual(this.min, that.min)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.max, that.max);
         }
      }
   }

   /**
    * Float.hashCode uses the same bits as Float.equals, which keeps the hash consistent with
    * equals. For example, a null min and a present max give 0 * 31 + max.hashCode(), which is just
    * the max hash.
    */
   public int hashCode() {
      Float min = this.min;
      int maxHash = 0;
      int result = (min != null ? min.hashCode() : 0) * 31;
      Float max = this.max;
      if (max != null) {
         maxHash = max.hashCode();
      }

      return result + maxHash;
   }

   public String toString() {
      return "PaymentAmountRange(min=" + this.min + ", max=" + this.max + ')';
   }
}
