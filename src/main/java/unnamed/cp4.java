package unnamed;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/** WorkManager's TaskExecutor under its renamed name. */
public interface cp4 extends TaskExecutor {
}
