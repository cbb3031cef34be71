package unnamed;

import androidx.work.Logger;

/**
 * WorkManager's logger: its tag helper and the installed logger.
 */
public abstract class LoggerFactory extends Logger {
   public LoggerFactory(int loggingLevel) {
      super(loggingLevel);
   }

   /** The tag WorkManager logs under for the given name. */
   public static String tag(String name) {
      return Logger.tagWithPrefix(name);
   }

   public static String setTag(String name) {
      return tag(name);
   }

   public static String create(String name) {
      return tag(name);
   }

   public static String createTag(String name) {
      return tag(name);
   }

   /** The logger WorkManager was configured with. */
   public static Logger get() {
      return Logger.get();
   }

   public static Logger getLogger() {
      return get();
   }
}
