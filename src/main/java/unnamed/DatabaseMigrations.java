package unnamed;

import androidx.room.migration.Migration;

/**
 * The database's migrations, which ServiceProvider registers on the Room builder. The bag
 * ScaleScreenUtils held them as defaultRanges (one migration from version 1 to 2); they live here
 * so the database can be built while the rest of that bag is not in the build.
 */
public final class DatabaseMigrations {
   // Version 1 to the current schema (2): each table rebuilt keeping the columns both shapes share.
   public static final Migration[] MIGRATIONS = {new SchemaMigration(1)};

   private DatabaseMigrations() {
   }
}
