package unnamed;

/** Static bag; scheduleStartup is the app's own (OpenWatchApp.onCreate). */
public final class FilterUtils {
   private FilterUtils() {
   }

   /** Runs the start-up work on its own background thread, named name, so onCreate returns at once. */
   public static Thread scheduleStartup(String name, Runnable work) {
      Thread thread = new Thread(work, name);
      thread.setDaemon(true);
      thread.start();
      return thread;
   }
}
