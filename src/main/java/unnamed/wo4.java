package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

public final class wo4 {

    public final zx2 b;
    public final cp4 a;
    public final WorkSpecDao c;

    static {
        k42.f("WMFgUpdater");
    }

    public wo4(
            WorkDatabase workDatabase,
            zx2 taskExecutor,
            cp4 progressStore
    ) {
        this.b = taskExecutor;
        this.a = progressStore;
        this.c = workDatabase.workSpecDao();
    }
}
