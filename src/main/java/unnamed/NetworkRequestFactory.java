package unnamed;

import androidx.work.impl.utils.NetworkRequest28;
import androidx.work.impl.utils.NetworkRequestCompat;

/** WorkManager's network requests (a bag: members join the served WorkManager). */
// Open: R8 merged a base class into this name, and TimestampedData extends it.
public abstract class NetworkRequestFactory {
   protected NetworkRequestFactory() {
   }

   /** A network request with these capabilities and transports, wrapped as WorkManager keeps it (API 28+). */
   public static NetworkRequestCompat create(int[] capabilities, int[] transports) {
      return new NetworkRequestCompat(NetworkRequest28.createNetworkRequest(capabilities, transports));
   }

   /** A client record id scoped to the device it came from ("<id>@<source>", as Ids.scoped forms it). */
   public static String tagFor(String id, String sourceId) {
      return Ids.scoped(id, sourceId);
   }

   /** Throws androidx.sqlite's SQLiteException for an SQLite result code (SQLite.throwSQLiteException). */
   public static Void fail(String message, int code) {
      return androidx.sqlite.SQLite.throwSQLiteException(code, message);
   }
}
