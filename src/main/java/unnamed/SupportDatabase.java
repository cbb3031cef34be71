package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** androidx.sqlite's SupportSQLiteDatabase under the name DatabaseMigration uses. */
public interface SupportDatabase extends SupportSQLiteDatabase {
}
