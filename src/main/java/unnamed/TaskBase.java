package unnamed;

import kotlinx.coroutines.scheduling.Task;

/**
 * kotlinx.coroutines' scheduler task (its submission time and blocking flag, the fields
 * submissionTime and taskContext) under the name RunnableTask extends.
 */
public abstract class TaskBase extends Task {
   public TaskBase(long submissionTime, boolean blocking) {
      super(submissionTime, blocking);
   }
}
