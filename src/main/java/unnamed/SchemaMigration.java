package unnamed;

import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.Set;

/**
 * Brings a database of an earlier version to DatabaseOpenDelegate's schema, the way
 * ScaleScreenUtils.migrateTable does: each existing table is rebuilt as `<table>_new`, the columns
 * both shapes have are copied over, the old table is dropped and the copy renamed. Missing tables
 * are created. A NOT NULL column the old table lacks makes the copy fail, as Room's own
 * migrations would.
 */
public final class SchemaMigration extends Migration {
   // The database's migrations (ServiceProvider registers the first): version 1 to the current
   // schema.
   public static final Migration[] MIGRATIONS = {new SchemaMigration(1)};

   public SchemaMigration(int startVersion) {
      super(startVersion, DatabaseOpenDelegate.VERSION);
   }

   @Override
   public void migrate(SQLiteConnection connection) {
      for (int i = 0; i < DatabaseOpenDelegate.TABLES.length; i++) {
         String table = DatabaseOpenDelegate.TABLES[i];
         String create = DatabaseOpenDelegate.CREATE_STATEMENTS[i];
         Set<String> oldColumns = TableInfo.read(connection, table).columns.keySet();
         if (oldColumns.isEmpty()) {
            SQLite.execSQL(connection, create);
            continue;
         }
         ArrayList<String> shared = new ArrayList<>();
         for (String column : DatabaseOpenDelegate.expectedTable(i).columns.keySet()) {
            if (oldColumns.contains(column)) {
               shared.add("`" + column + "`");
            }
         }
         String columns = String.join(",", shared);
         SQLite.execSQL(connection, create.replace("CREATE TABLE IF NOT EXISTS `" + table + "`", "CREATE TABLE `" + table + "_new`"));
         SQLite.execSQL(connection, "INSERT INTO `" + table + "_new` (" + columns + ") SELECT " + columns + " FROM `" + table + "`");
         SQLite.execSQL(connection, "DROP TABLE `" + table + "`");
         SQLite.execSQL(connection, "ALTER TABLE `" + table + "_new` RENAME TO `" + table + "`");
      }
   }
}
