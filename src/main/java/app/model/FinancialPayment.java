/*
 * Holds a payment's name, float amount and optional holder, all filled by Gson and exposed
 * read-only through getters.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class FinancialPayment {
   @SerializedName("name")
   private String name;
   @SerializedName("amount")
   private float amount;
   @SerializedName("holder")
   private String holder;

   public String toString() {
      return "FinancialPayment(name=" + this.name + ", amount=" + this.amount + ", holder=" + this.holder + ')';
   }

   public final float getAmount() {
      return this.amount;
   }

   public final String getHolder() {
      return this.holder;
   }

   public final String getName() {
      return this.name;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FinancialPayment)) {
         return false;
      } else {
    	  FinancialPayment that = (FinancialPayment)other;
         if (!Intrinsics.areEqual(this.name, that.name)) {
            // Boxing to Float makes equality bitwise, so NaN amounts match each other, while 0.0f
            // and -0.0f do not.
            return false;
         } else if (!Intrinsics.areEqual(Float.valueOf(this.amount), Float.valueOf(that.amount))) {
            return false;
         } else {
            return Intrinsics.areEqual(this.holder, that.holder);
         }
      }
   }

   public int hashCode() {
      // For example, a name hash of 5, amount bits of 7 and a null holder give (5 * 31 + 7) * 31 +
      // 0 = 5022. The name is dereferenced directly, while the holder is null-checked.
      int result = this.name.hashCode() * 31 + Float.floatToIntBits(this.amount);
      int holderHash = 0;
      String holder = this.holder;
      if (holder != null) {
         holderHash = holder.hashCode();
      }

      return result * 31 + holderHash;
   }
}
