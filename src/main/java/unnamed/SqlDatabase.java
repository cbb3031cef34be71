package unnamed;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * A SQLite connection (androidx.sqlite) under the names the DAO code calls. Room hands its blocks
 * a plain connection: DAO code runs them through {@link #wrapping} so they receive this type.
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

   /** The connection itself when it already is one, else one that forwards to it. */
   static SqlDatabase of(SQLiteConnection connection) {
      return connection instanceof SqlDatabase ? (SqlDatabase)connection : new Forwarding(connection);
   }

   /** A block over Room's connection that hands the given block this type. */
   static <R> Function1<SQLiteConnection, R> wrapping(Function1<Object, ? extends R> block) {
      return connection -> block.invoke(of(connection));
   }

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
