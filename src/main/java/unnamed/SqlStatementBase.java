/*
 * Base for statements on an SQLite connection that keeps the SQL text and a closed flag. Clearing
 * bindings and resetting both check the flag first, so they fail once the statement is closed.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public abstract class SqlStatementBase implements SqlCursor {

    public final SQLiteDatabase connection;
    public final String sql;
    public boolean closed;

    public SqlStatementBase(SQLiteDatabase connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    public final void checkNotClosed() {
        if (closed) {
            NetworkRequestFactory.fail("statement is closed", 21);
            // throw null ends this branch for the compiler; if fail ever returned, a
            // NullPointerException would be thrown here instead.
            throw null;
        }
    }

    @Override
    public void clearBindings() {
        checkNotClosed();
    }

    @Override
    public void reset() {
        checkNotClosed();
    }
}
