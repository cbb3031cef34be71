/*
 * Base class for a schema migration between two versions, with both versions stored as bytes.
 * migrateDriver is the entry point: it unwraps a DriverSession to its SupportDatabase and forwards
 * to migrateSupportDatabase. That method throws NotImplementedError unless a subclass overrides
 * it. Any other SqlDatabase throws unless migrateDriver itself is overridden.
 */
package unnamed;

import kotlin.NotImplementedError;

public abstract class DatabaseMigration {
    public final byte endVersion;
    public final byte startVersion;

    /**
     * Versions are narrowed to byte, so only values from -128 to 127 keep their value; for
     * example, 200 would be stored as -56.
     */
    public DatabaseMigration(int startVersion, int endVersion) {
        this.startVersion = (byte) startVersion;
        this.endVersion = (byte) endVersion;
    }

    public void migrateSupportDatabase(SupportDatabase sdb) {
        sdb.getClass();
        throw new NotImplementedError("Migration functionality with a SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding the migrate(SupportSQLiteDatabase) function.");
    }

    public void migrateDriver(SqlDatabase connection) {
        // Fails with NullPointerException on a null connection before the type check.
        connection.getClass();
        if (!(connection instanceof DriverSession)) {
            throw new NotImplementedError("Migration functionality with a provided SQLiteDriver requires overriding the migrate(SQLiteConnection) function.");
        }
        migrateSupportDatabase(((DriverSession) connection).database);
    }
}
