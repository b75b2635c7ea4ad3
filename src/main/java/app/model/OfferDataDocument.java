/*
 * Holds one document entry, made of a GymId-typed kind, a list of field entries and an optional
 * order number. Gson fills all three, and getters expose them read-only.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class OfferDataDocument {
   @SerializedName("type")
   private GymId type;
   @SerializedName("fields")
   private ArrayList<OfferDataDocumentField> fields;
   @SerializedName("order")
   private Integer order;

   /**
    * Returns the stored list rather than a copy, so edits made through it show up in equals and
    * hashCode.
    */
   public final ArrayList<OfferDataDocumentField> getFields() {
	   return this.fields;
   }

   public final Integer getOrder() {
	   return this.order;
   }

   public final GymId getType() {
	   return this.type;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OfferDataDocument)) {
         return false;
      } else {
    	  OfferDataDocument that = (OfferDataDocument)other;
         if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
         } else if (!Intrinsics.areEqual(this.fields, that.fields)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.order, that.order);
         }
      }
   }

   /**
    * Runs a null-tolerant 31-chain over type, fields and order. For example, all three null gives
    * (0 * 31 + 0) * 31 + 0 = 0.
    */
   public int hashCode() {
      GymId type = this.type;
      int orderHash = 0;
      int result = (type != null ? type.hashCode() : 0) * 31;
      ArrayList<OfferDataDocumentField> fields = this.fields;
      result = (result + (fields != null ? fields.hashCode() : 0)) * 31;
      Integer order = this.order;
      if (order != null) {
         orderHash = order.hashCode();
      }

      return result + orderHash;
   }

   public String toString() {
      return "OfferDataDocument(type=" + this.type + ", fields=" + this.fields + ", order=" + this.order + ')';
   }
}
