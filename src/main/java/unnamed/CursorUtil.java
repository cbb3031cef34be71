package unnamed;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

/**
 * Column lookups the DAO code does on prepared statements (Room's statement utilities).
 */
public final class CursorUtil {
   private CursorUtil() {
   }

   /** The index of the named result column, or -1 when the statement has none. */
   public static int getColumnIndex(SQLiteStatement statement, String name) {
      return SQLiteStatementUtil.getColumnIndex(statement, name);
   }
}
