/*
 * Lets the DAO code open statements under three names; each one prepares the SQL on this
 * connection and returns it as a SqlCursor.
 */
package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * A SQLite connection (androidx.sqlite) under the names the DAO code calls.
 */
public interface SqlDatabase extends SQLiteConnection {
   default SqlCursor query(String sql) {
      return SqlCursor.of(prepare(sql));
   }

   default SqlCursor prepareStatement(String sql) {
      return SqlCursor.of(prepare(sql));
   }

   default SqlCursor compileStatement(String sql) {
      return SqlCursor.of(prepare(sql));
   }

   /**
    * Gives a plain connection those three names. prepare and close go straight to the wrapped
    * connection, so closing this wrapper also closes it.
    */
   class Forwarding implements SqlDatabase {
      public final SQLiteConnection connection;

      public Forwarding(SQLiteConnection connection) {
         this.connection = connection;
      }

      @Override
      public SQLiteStatement prepare(String sql) {
         return this.connection.prepare(sql);
      }

      @Override
      public void close() {
         this.connection.close();
      }
   }
}
