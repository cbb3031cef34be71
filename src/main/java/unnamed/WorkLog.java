/*
 * Static access to WorkManager's shared Logger; the class is never instantiated.
 */
package unnamed;

import androidx.work.Logger;

/** WorkManager's logger. */
public final class WorkLog {
    private WorkLog() {
    }

    public static Logger get() {
        return Logger.get();
    }
}
