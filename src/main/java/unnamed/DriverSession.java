package unnamed;

import androidx.room.driver.SupportSQLiteConnection;

/**
 * Room's SupportSQLiteConnection (a driver connection over a support database) under the name
 * DatabaseMigration uses: it keeps the database and forwards to the real connection.
 */
public final class DriverSession extends SqlDatabase.Forwarding {
    public final SupportDatabase database;

    public DriverSession(SupportDatabase database) {
        super(new SupportSQLiteConnection(database));
        this.database = database;
    }
}
