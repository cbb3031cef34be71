/*
 * Holds a ForegroundProcessor, a TaskExecutor, and the WorkSpecDao taken from the WorkDatabase
 * once at construction, with a logger tag prefixed WMFgUpdater requested when the class loads.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.Logger;

public final class wo4 {

    public final ForegroundProcessor b;
    public final TaskExecutor a;
    public final WorkSpecDao c;

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public wo4(
            WorkDatabase workDatabase,
            ForegroundProcessor taskExecutor,
            TaskExecutor progressStore
    ) {
        // Fields are filled by type: the ForegroundProcessor argument goes to b and the
        // TaskExecutor argument goes to a.
        this.b = taskExecutor;
        this.a = progressStore;
        this.c = workDatabase.workSpecDao();
    }
}
