/*
 * A value key whose two strings identify one session of one owner; two keys match only when both
 * strings are equal.
 */
package unnamed;

/** Key of RecordingManager's cache of final results: the owner and the session id. */
public final class ResultKey {
   public final String owner;
   public final String sessionId;

   public ResultKey(String owner, String sessionId) {
      this.owner = owner;
      this.sessionId = sessionId;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof ResultKey)) {
         return false;
      }
      ResultKey that = (ResultKey)other;
      // Both fields must be non-null here and in hashCode, or the call throws.
      return this.owner.equals(that.owner) && this.sessionId.equals(that.sessionId);
   }

   @Override
   public int hashCode() {
      // Example: owner hash 1 and session hash 2 give 1 * 31 + 2 = 33; larger hashes overflow and
      // wrap silently.
      return this.owner.hashCode() * 31 + this.sessionId.hashCode();
   }

   @Override
   public String toString() {
      return "ResultKey(owner=" + this.owner + ", sessionId=" + this.sessionId + ")";
   }
}
