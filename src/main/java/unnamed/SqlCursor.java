package unnamed;

import androidx.sqlite.SQLiteStatement;

/**
 * A prepared SQLite statement (androidx.sqlite) under the names the DAO code calls: text is bound
 * value first, index second, and stepping reads as moving to the next row.
 */
public interface SqlCursor extends SQLiteStatement {
   default void bindString(String value, int index) {
      bindText(index, value);
   }

   default boolean moveToNext() {
      return step();
   }

   default boolean next() {
      return step();
   }

   /** Runs a statement that returns no rows. */
   default void execute() {
      step();
   }

   default String getString(int index) {
      return getText(index);
   }

   /** The statement itself when it already is one, else one that forwards to it. */
   static SqlCursor of(SQLiteStatement statement) {
      return statement instanceof SqlCursor ? (SqlCursor)statement : new Forwarding(statement);
   }

   final class Forwarding implements SqlCursor {
      public final SQLiteStatement statement;

      public Forwarding(SQLiteStatement statement) {
         this.statement = statement;
      }

      @Override public void bindBlob(int index, byte[] value) { statement.bindBlob(index, value); }
      @Override public void bindDouble(int index, double value) { statement.bindDouble(index, value); }
      @Override public void bindLong(int index, long value) { statement.bindLong(index, value); }
      @Override public void bindText(int index, String value) { statement.bindText(index, value); }
      @Override public void bindNull(int index) { statement.bindNull(index); }
      @Override public byte[] getBlob(int index) { return statement.getBlob(index); }
      @Override public double getDouble(int index) { return statement.getDouble(index); }
      @Override public long getLong(int index) { return statement.getLong(index); }
      @Override public String getText(int index) { return statement.getText(index); }
      @Override public boolean isNull(int index) { return statement.isNull(index); }
      @Override public int getColumnCount() { return statement.getColumnCount(); }
      @Override public String getColumnName(int index) { return statement.getColumnName(index); }
      @Override public int getColumnType(int index) { return statement.getColumnType(index); }
      @Override public boolean step() { return statement.step(); }
      @Override public void reset() { statement.reset(); }
      @Override public void clearBindings() { statement.clearBindings(); }
      @Override public void close() { statement.close(); }
   }
}
