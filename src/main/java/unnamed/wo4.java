package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public final class wo4 {

    public final zx2 b;
    public final TaskExecutor a;
    public final WorkSpecDao c;

    static {
        k42.f("WMFgUpdater");
    }

    public wo4(
            WorkDatabase workDatabase,
            zx2 taskExecutor,
            TaskExecutor progressStore
    ) {
        this.b = taskExecutor;
        this.a = progressStore;
        this.c = workDatabase.workSpecDao();
    }
}
