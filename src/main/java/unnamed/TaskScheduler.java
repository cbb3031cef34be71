package unnamed;

import java.io.Closeable;
import java.util.concurrent.Executor;

import kotlinx.coroutines.scheduling.CoroutineScheduler;
import kotlinx.coroutines.scheduling.TasksKt;

/**
 * kotlinx.coroutines' CoroutineScheduler (a final class) held by DefaultDispatcher: it builds the
 * real scheduler and forwards to it.
 */
public final class TaskScheduler implements Executor, Closeable {
   public final CoroutineScheduler scheduler;

   public TaskScheduler(int corePoolSize, int maxPoolSize, long idleWorkerKeepAliveNs, String schedulerName) {
      this.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
   }

   @Override
   public void execute(Runnable command) {
      this.scheduler.execute(command);
   }

   @Override
   public void close() {
      this.scheduler.close();
   }

   /**
    * The scheduler's dispatch with its defaults: a set bit in mask leaves that argument at its
    * default (bit 2 the task context, non-blocking; bit 4 fairness, off). Both callers leave the
    * task context at its default; the one that passes fairness (the yield, mask 2) asks for it on.
    */
   public static void dispatchWithDefaults(TaskScheduler executor, Runnable block, int mask) {
      boolean fair = (mask & 4) == 0;
      executor.scheduler.dispatch(block, TasksKt.NonBlockingContext, fair);
   }

   @Override
   public String toString() {
      return this.scheduler.toString();
   }
}
