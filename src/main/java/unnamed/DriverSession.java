package unnamed;

import androidx.room.driver.SupportSQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * Room's SupportSQLiteConnection (a driver connection over a support database) under the name
 * DatabaseMigration uses: it keeps the database and forwards to the real connection.
 */
public final class DriverSession implements SqlDatabase {
    public final SupportDatabase database;
    public final SupportSQLiteConnection connection;

    public DriverSession(SupportDatabase database) {
        this.database = database;
        this.connection = new SupportSQLiteConnection(database);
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
