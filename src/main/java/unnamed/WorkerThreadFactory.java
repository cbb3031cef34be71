package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Threads for the app's single background executor (DI binding 6). */
public final class WorkerThreadFactory implements ThreadFactory {
   private final ThreadFactory threads = Executors.defaultThreadFactory();

   @Override
   public Thread newThread(Runnable task) {
      return threads.newThread(task);
   }
}
