/*
 * Carries a client's negotiated protocol version, grant status and scope set in final fields, with
 * equality and hashing over all three.
 */
package unnamed;

import java.util.Set;

/** What a client is told about its grant: the negotiated protocol version, the status and the granted scopes. */
public final class GrantSnapshot {
   public final int code;
   public final GrantStatus status;
   public final Set scopes;

   public GrantSnapshot(int code, GrantStatus status, Set scopes) {
      this.code = code;
      this.status = status;
      this.scopes = scopes;
   }

   @Override
   public boolean equals(Object other) {
      if (!(other instanceof GrantSnapshot)) {
         return false;
      }
      GrantSnapshot that = (GrantSnapshot)other;
      // scopes must be non-null here and in hashCode; status compares by identity, which is enough
      // for enum constants.
      return this.code == that.code && this.status == that.status && this.scopes.equals(that.scopes);
   }

   @Override
   public int hashCode() {
      // With code 2 the hash is (62 + status hash) * 31 + scopes hash.
      return (this.code * 31 + this.status.hashCode()) * 31 + this.scopes.hashCode();
   }

   @Override
   public String toString() {
      return "GrantSnapshot(code=" + this.code + ", status=" + this.status + ", scopes=" + this.scopes + ")";
   }
}
