/*
 * Holds one published session as an immutable value of owner, capability and session id, compared
 * field by field so that equal entries collapse in sets and map keys.
 */
package unnamed;

/** One published session: who holds which capability ("recording" or "live") for which id. */
public final class SessionEntry {
   public final String owner;
   public final String capability;
   public final String sessionId;

   public SessionEntry(String owner, String capability, String sessionId) {
      this.owner = owner;
      this.capability = capability;
      this.sessionId = sessionId;
   }

   @Override
   public boolean equals(Object other) {
      // Null and any non-SessionEntry are unequal.
      if (!(other instanceof SessionEntry)) {
         return false;
      }
      SessionEntry that = (SessionEntry)other;
      return this.owner.equals(that.owner) && this.capability.equals(that.capability) && this.sessionId.equals(that.sessionId);
   }

   @Override
   public int hashCode() {
      // Folds the three field hashes with multiplier 31 in field order, matching equals; int
      // overflow simply wraps.
      return (this.owner.hashCode() * 31 + this.capability.hashCode()) * 31 + this.sessionId.hashCode();
   }

   @Override
   public String toString() {
      return "SessionEntry(owner=" + this.owner + ", capability=" + this.capability + ", sessionId=" + this.sessionId + ")";
   }
}
