/*
 * Gives Room this database's schema: how to create and drop its five tables, what to do on open
 * and before migrating, and how to check the tables on disk. TABLES, CREATE_STATEMENTS and COLUMNS
 * are parallel arrays indexed by table, so an edit to one table must touch all three.
 * onValidateSchema builds each expected TableInfo from COLUMNS via expectedTable and compares it
 * with what the connection reports, while onOpen hands the connection to the database's
 * invalidation tracker.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Creates, drops and validates the database's five tables. Room stores IDENTITY_HASH in its
 * master table and compares it on every open, so a schema change must change it and VERSION.
 */
public final class DatabaseOpenDelegate extends OpenDelegate {
   /**
    * Passed to the superclass as the schema version, next to the identity hash.
    */
   public static final int VERSION = 2;
   // MD5 of the CREATE statements below, joined in order.
   public static final String IDENTITY_HASH = "df0f5e18c562860eb7ec8eb6f4f971b1";

   /**
    * Index i names the table that CREATE_STATEMENTS[i] creates and COLUMNS[i] describes;
    * dropAllTables and onValidateSchema walk it in this order.
    */
   public static final String[] TABLES = {"garmin_wellness_samples", "garmin_sleep_minutes", "scale_weigh_ins", "devices", "device_state"};

   /**
    * IF NOT EXISTS leaves a table already in the file as it is, so editing a statement alone does
    * not reshape an existing database.
    */
   public static final String[] CREATE_STATEMENTS = {
      "CREATE TABLE IF NOT EXISTS `garmin_wellness_samples` (`metric` TEXT NOT NULL, `time_millis` INTEGER NOT NULL, `value` INTEGER NOT NULL, "
            + "`device_salt` TEXT NOT NULL, PRIMARY KEY(`metric`, `time_millis`, `device_salt`))",
      "CREATE TABLE IF NOT EXISTS `garmin_sleep_minutes` (`time_millis` INTEGER NOT NULL, `type` TEXT NOT NULL, `heart_rate` REAL, `movement` REAL, "
            + "`activity` REAL, `tz_offset_seconds` INTEGER NOT NULL, `features` BLOB, `device_salt` TEXT NOT NULL, PRIMARY KEY(`time_millis`, `device_salt`))",
      "CREATE TABLE IF NOT EXISTS `scale_weigh_ins` (`scale_timestamp` INTEGER NOT NULL, `profile` INTEGER NOT NULL, `time_millis` INTEGER NOT NULL, "
            + "`weight_kg` REAL, `heart_rate_bpm` INTEGER, `impedance_low_ohm` REAL, `impedance_high_ohm` REAL, `updated_millis` INTEGER NOT NULL, "
            + "`written_millis` INTEGER, `device_salt` TEXT NOT NULL, PRIMARY KEY(`scale_timestamp`, `profile`, `device_salt`))",
      "CREATE TABLE IF NOT EXISTS `devices` (`id` TEXT NOT NULL, `integration` TEXT, `kind` TEXT NOT NULL, `display_name` TEXT NOT NULL, "
            + "`address` TEXT NOT NULL, `bluetooth_name` TEXT, `capabilities` TEXT NOT NULL, `enabled` INTEGER NOT NULL, `wheel_circumference_mm` INTEGER, "
            + "`battery_percent` INTEGER, `battery_updated_at` INTEGER, `added_at` INTEGER NOT NULL, `last_synced_at` INTEGER, `id_salt` TEXT NOT NULL, "
            + "PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `device_state` (`device_id` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`device_id`, `key`))"
   };

   // Per table: name, SQL type, NOT NULL ("1"/"0") and primary key position, four strings a column.
   static final String[][] COLUMNS = {
      {"metric", "TEXT", "1", "1", "time_millis", "INTEGER", "1", "2", "value", "INTEGER", "1", "0", "device_salt", "TEXT", "1", "3"},
      {"time_millis", "INTEGER", "1", "1", "type", "TEXT", "1", "0", "heart_rate", "REAL", "0", "0", "movement", "REAL", "0", "0", "activity", "REAL", "0", "0",
         "tz_offset_seconds", "INTEGER", "1", "0", "features", "BLOB", "0", "0", "device_salt", "TEXT", "1", "2"},
      {"scale_timestamp", "INTEGER", "1", "1", "profile", "INTEGER", "1", "2", "time_millis", "INTEGER", "1", "0", "weight_kg", "REAL", "0", "0",
         "heart_rate_bpm", "INTEGER", "0", "0", "impedance_low_ohm", "REAL", "0", "0", "impedance_high_ohm", "REAL", "0", "0", "updated_millis", "INTEGER", "1", "0",
         "written_millis", "INTEGER", "0", "0", "device_salt", "TEXT", "1", "3"},
      {"id", "TEXT", "1", "1", "integration", "TEXT", "0", "0", "kind", "TEXT", "1", "0", "display_name", "TEXT", "1", "0", "address", "TEXT", "1", "0",
         "bluetooth_name", "TEXT", "0", "0", "capabilities", "TEXT", "1", "0", "enabled", "INTEGER", "1", "0", "wheel_circumference_mm", "INTEGER", "0", "0",
         "battery_percent", "INTEGER", "0", "0", "battery_updated_at", "INTEGER", "0", "0", "added_at", "INTEGER", "1", "0", "last_synced_at", "INTEGER", "0", "0",
         "id_salt", "TEXT", "1", "0"},
      {"device_id", "TEXT", "1", "1", "key", "TEXT", "1", "2", "value", "TEXT", "1", "0"}
   };

   public final RoomDatabase database;

   public DatabaseOpenDelegate(RoomDatabase database) {
      // The same string is given for both identity-hash parameters the superclass takes.
      super(VERSION, IDENTITY_HASH, IDENTITY_HASH);
      this.database = database;
   }

   /** The table as this schema declares it, for comparison with TableInfo.read. */
   public static TableInfo expectedTable(int index) {
      // Keeps the declaration order when a mismatch message prints the columns; the map comparison
      // itself ignores order.
      Map<String, TableInfo.Column> columns = new LinkedHashMap<>();
      String[] spec = COLUMNS[index];
      // Reads four strings per column; a row whose length is not a multiple of four would index
      // past its end.
      for (int i = 0; i < spec.length; i += 4) {
         // For the devices row, id, TEXT, 1, 1 becomes a NOT NULL TEXT column first in the primary
         // key, and integration, TEXT, 0, 0 a nullable column outside it; positions must follow
         // the PRIMARY KEY clause, e.g. metric 1, time_millis 2, device_salt 3 for
         // garmin_wellness_samples.
         columns.put(spec[i], new TableInfo.Column(spec[i], spec[i + 1], spec[i + 2].equals("1"), Integer.parseInt(spec[i + 3]), null, TableInfo.CREATED_FROM_ENTITY));
      }
      // No table declares foreign keys or indices.
      return new TableInfo(TABLES[index], columns, new HashSet<>(), new HashSet<>());
   }

   @Override
   public void createAllTables(SQLiteConnection connection) {
      for (String statement : CREATE_STATEMENTS) {
         SQLite.execSQL(connection, statement);
      }
   }

   @Override
   public void dropAllTables(SQLiteConnection connection) {
      for (String table : TABLES) {
         // IF EXISTS makes each drop a no-op for a table already gone.
         SQLite.execSQL(connection, "DROP TABLE IF EXISTS `" + table + "`");
      }
   }

   @Override
   public void onCreate(SQLiteConnection connection) {
   }

   @Override
   public void onOpen(SQLiteConnection connection) {
      // What RoomDatabase.internalInitInvalidationTracker does; that member is protected, so the
      // delegate calls the tracker's own initializer.
      this.database.getInvalidationTracker().internalInit$room_runtime_release(connection);
   }

   @Override
   public void onPreMigrate(SQLiteConnection connection) {
      // Drops Room's FTS sync triggers before migration steps run.
      DBUtil.dropFtsSyncTriggers(connection);
   }

   @Override
   public void onPostMigrate(SQLiteConnection connection) {
   }

   @Override
   public RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
      // Stops at the first differing table, so later tables go unchecked; for example, a devices
      // table lacking id_salt reads back thirteen columns against the expected fourteen and the
      // result names devices.
      for (int i = 0; i < TABLES.length; i++) {
         TableInfo expected = expectedTable(i);
         TableInfo found = TableInfo.read(connection, TABLES[i]);
         if (!expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(false, TABLES[i] + "(" + TABLES[i] + ").\n Expected:\n" + expected + "\n Found:\n" + found);
         }
      }
      // Reached only when all five tables matched.
      return new RoomOpenDelegate.ValidationResult(true, null);
   }
}
