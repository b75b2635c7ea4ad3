/*
 * Wraps one poll id as the "pollId" key of a Gson request body, fixed at construction.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class PollInfoRequestObject {
   @SerializedName("pollId")
   private final String pollId;

   public String toString() {
      return "PollInfoRequestObject(pollId=" + this.pollId + ')';
   }

   public PollInfoRequestObject(String pollId) {
      this.pollId = pollId;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PollInfoRequestObject)) {
         return false;
      } else {
    	  PollInfoRequestObject that = (PollInfoRequestObject)other;
         return Intrinsics.areEqual(this.pollId, that.pollId);
      }
   }

   /**
    * A null poll id hashes to 0, which matches equals treating two null ids as equal.
    */
   public int hashCode() {
      return this.pollId == null ? 0 : this.pollId.hashCode();
   }
}
