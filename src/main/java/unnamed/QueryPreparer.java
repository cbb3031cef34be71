package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Supplies an opened database connection. Only the mode decides whether extra setup runs.
 */
public final class QueryPreparer implements Function0 {
   public final byte mode;
   public final DispatchHolder database;
   public final String sql;

   public QueryPreparer(DispatchHolder database, String sql, byte mode) {
      this.mode = mode;
      this.database = database;
      this.sql = sql;
   }

   @Override
   public final Object invoke() {
      byte mode = this.mode;
      String sql = this.sql;
      DispatchHolder database = this.database;
      switch (mode) {
         case 0:
            // mode 0 opens the connection read-only
            SqlDatabase connection = database.openDatabase(sql);
            NetworkRequestFactory.execSql(connection, "PRAGMA query_only = 1");
            return connection;
         default:
            return database.openDatabase(sql);
      }
   }
}
