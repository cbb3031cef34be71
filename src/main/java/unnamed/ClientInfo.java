package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * The caller of an OpenLink transaction, as RecordingSessionHost.resolveCallerSession finds it:
 * its uid, its one package and the SHA-256 digests of its signing certificates. Callers read the
 * package as id (grant records, session owners, listener cookies) and as packageName, and the
 * current digest as origin; all three are the same values the constructor takes.
 */
public final class ClientInfo {
   public final int uid;
   public final String id;
   public final String packageName;
   public final String origin;
   public final Set past;

   public ClientInfo(int uid, String packageName, String digest, Set past) {
      this.uid = uid;
      this.id = packageName;
      this.packageName = packageName;
      this.origin = digest;
      this.past = past == null ? Collections.emptySet() : past;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof ClientInfo)) {
         return false;
      }
      ClientInfo that = (ClientInfo)other;
      return this.uid == that.uid && this.packageName.equals(that.packageName) && this.origin.equals(that.origin) && this.past.equals(that.past);
   }

   @Override
   public int hashCode() {
      return ((this.uid * 31 + this.packageName.hashCode()) * 31 + this.origin.hashCode()) * 31 + this.past.hashCode();
   }

   @Override
   public String toString() {
      return "ClientInfo(uid=" + this.uid + ", packageName=" + this.packageName + ", origin=" + this.origin + ", past=" + this.past + ")";
   }
}
