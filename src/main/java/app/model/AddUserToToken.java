/*
 * Holds a user profile paired with a token string, both filled by Gson through reflection from the
 * "userProfile" and "token" keys, since the class has no constructor arguments or setters.
 * Equality compares both fields with the null-tolerant areEqual.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class AddUserToToken {
   @SerializedName("userProfile")
   private Profile userProfile;
   @SerializedName("token")
   private String token;

   public String toString() {
      return "AddUserToToken(userProfile=" + this.userProfile + ", token=" + this.token + ')';
   }

   public final String getToken() {
	  return this.token;
   }

   public final Profile getUserProfile() {
	  return this.userProfile;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof AddUserToToken) {
            AddUserToToken that = (AddUserToToken)other;
            if (Intrinsics.areEqual(this.userProfile, that.userProfile) && Intrinsics.areEqual(this.token, that.token)) {
               return true;
            }
         }

         return false;
      }
   }

   public int hashCode() {
      // The hash is 31 times the profile hash plus the token hash. Both fields are dereferenced
      // directly, so both must be non-null when this runs.
      int profileHash = this.userProfile.hashCode() * 31;
      return profileHash + this.token.hashCode();
   }
}
