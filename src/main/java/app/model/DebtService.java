/*
 * Holds a named service line with an integer quantity and a float amount and price, all filled by
 * Gson. The amount has no getter and is read only by equals, hashCode and toString.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class DebtService {
   @SerializedName("name")
   private String name;
   @SerializedName("quantity")
   private int quantity;
   @SerializedName("amount")
   private float amount;
   @SerializedName("price")
   private float price;

   public final String getName() {
      return this.name;
   }

   public final float getPrice() {
      return this.price;
   }

   public final int getQuantity() {
      return this.quantity;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DebtService)) {
         return false;
      } else {
    	  DebtService that = (DebtService)other;
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (this.quantity != that.quantity) {
            return false;
         } else if (!Intrinsics.areEqual(Float.valueOf(this.amount), Float.valueOf(that.amount))) {
            return false;
         } else {
            return Intrinsics.areEqual(Float.valueOf(this.price), Float.valueOf(that.price));
         }
      }
   }

   public int hashCode() {
      int nameHash = this.name.hashCode();
      int result = nameHash * 31 + this.quantity;
      // floatToIntBits uses the same bit view as the Float.equals calls in equals, so equal
      // objects get equal hashes. The name is hashed directly, so it must be non-null.
      result = result * 31 + Float.floatToIntBits(this.amount);
      return result * 31 + Float.floatToIntBits(this.price);
   }

   public String toString() {
      return "DebtService(name=" + this.name + ", quantity=" + this.quantity + ", amount=" + this.amount + ", price=" + this.price + ')';
   }
}
