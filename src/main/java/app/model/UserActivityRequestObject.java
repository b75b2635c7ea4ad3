/*
 * Carries a start and an end DateTime as the "startDate" and "endDate" keys of a Gson request
 * body. The constructor fixes both values.
 */
package app.model;

import app.ui.common.DateTime;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class UserActivityRequestObject {
   @SerializedName("startDate")
   private final DateTime startDate;
   @SerializedName("endDate")
   private final DateTime endDate;

   /**
    * Accepts null for either date, but hashCode dereferences both, so hashing needs both dates to
    * be set.
    */
   public UserActivityRequestObject(DateTime startDate, DateTime endDate) {
      this.startDate = startDate;
      this.endDate = endDate;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof UserActivityRequestObject)) {
         return false;
      } else {
    	  UserActivityRequestObject that = (UserActivityRequestObject)other;
         if (!Intrinsics.areEqual(this.startDate, that.startDate)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.endDate, that.endDate);
         }
      }
   }

   public int hashCode() {
      // the dates are only null-checked and add nothing to the hash
      this.startDate.getClass();
      this.endDate.getClass();
      // A constant hash stays consistent with equals for any pair of dates, since equal objects
      // always share it.
      return 0;
   }

   public String toString() {
      return "UserActivityRequestObject(startDate=" + this.startDate + ", endDate=" + this.endDate + ')';
   }
}
