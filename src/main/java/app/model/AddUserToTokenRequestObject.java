/*
 * Wraps one uid string as the "uid" key of a Gson request body. The constructor sets it once and
 * it never changes.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AddUserToTokenRequestObject {
   @SerializedName("uid")
   private final String uid;

   public String toString() {
      return "AddUserToTokenRequestObject(uid=" + this.uid + ')';
   }

   public AddUserToTokenRequestObject(String uid) {
      this.uid = uid;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AddUserToTokenRequestObject)) {
         return false;
      } else {
    	  AddUserToTokenRequestObject that = (AddUserToTokenRequestObject)other;
         return Intrinsics.areEqual(this.uid, that.uid);
      }
   }

   /**
    * The hash is just the uid's own hash, so it needs a non-null uid. Equal uids give equal
    * hashes, as equals requires.
    */
   public int hashCode() {
      return this.uid.hashCode();
   }
}
