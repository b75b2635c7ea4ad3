/*
 * Holds a department's name, phone, weekday time and holiday time as plain strings, all filled by
 * Gson and read through getters. None of the strings is parsed, so the time fields keep whatever
 * text the JSON holds.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class Department {
   @SerializedName("name")
   private String name;
   @SerializedName("phone")
   private String phone;
   @SerializedName("weekdaysTime")
   private String weekdaysTime;
   @SerializedName("holidaysTime")
   private String holidaysTime;

   /**
    * Chains the four string hashes with the multiplier 31 in declaration order. Each field is
    * dereferenced directly, so all four must be non-null here.
    */
   public int hashCode() {
      int result = this.name.hashCode();
      result = result * 31 + this.phone.hashCode();
      result = result * 31 + this.weekdaysTime.hashCode();
      return result * 31 + this.holidaysTime.hashCode();
   }

   public String toString() {
      return "Department(name=" + this.name + ", phone=" + this.phone + ", weekdaysTime=" + this.weekdaysTime + ", holidaysTime=" + this.holidaysTime + ')';
   }

   public final String getHolidaysTime() {
      return this.holidaysTime;
   }

   public final String getName() {
      return this.name;
   }

   public final String getPhone() {
      return this.phone;
   }

   public final String getWeekdaysTime() {
      return this.weekdaysTime;
   }

   /**
    * Compares the fields in declaration order and returns false at the first mismatch.
    */
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Department)) {
         return false;
      } else {
    	  Department that = (Department)other;
         if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.phone, that.phone)) {
            return false;
         } else if (!Intrinsics.areEqual(this.weekdaysTime, that.weekdaysTime)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.holidaysTime, that.holidaysTime);
         }
      }
   }
}
