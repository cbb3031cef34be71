/*
 * Adapts WorkManager's Logger base for the app: static helpers turn a name into WorkManager's
 * prefixed log tag, and getLogger returns one shared instance. That instance keeps no sinks of its
 * own; each of its ten overrides looks up WorkManager's currently installed logger at call time
 * and passes the tag, message and any throwable straight on, so a logger installed later still
 * receives the lines.
 */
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

   /**
    * Returns exactly what tag returns, so create, createTag and tag are interchangeable.
    */
   public static String create(String name) {
      return tag(name);
   }

   public static String createTag(String name) {
      return tag(name);
   }

   /**
    * Returns the single Installed instance, built once when that nested class is first loaded.
    */
   public static LoggerFactory getLogger() {
      return Installed.INSTANCE;
   }

   private static final class Installed extends LoggerFactory {
      static final Installed INSTANCE = new Installed();

      private Installed() {
         // The level is the installed logger's business; this one only forwards.
         super(android.util.Log.VERBOSE);
      }

      @Override
      public void verbose(String tag, String message) {
         // Logger.get() is read on every call rather than cached, so each line reaches whichever
         // logger WorkManager holds at that moment.
         Logger.get().verbose(tag, message);
      }

      @Override
      public void verbose(String tag, String message, Throwable error) {
         Logger.get().verbose(tag, message, error);
      }

      @Override
      public void debug(String tag, String message) {
         Logger.get().debug(tag, message);
      }

      @Override
      public void debug(String tag, String message, Throwable error) {
         Logger.get().debug(tag, message, error);
      }

      @Override
      public void info(String tag, String message) {
         Logger.get().info(tag, message);
      }

      @Override
      public void info(String tag, String message, Throwable error) {
         Logger.get().info(tag, message, error);
      }

      @Override
      public void warning(String tag, String message) {
         Logger.get().warning(tag, message);
      }

      @Override
      public void warning(String tag, String message, Throwable error) {
         Logger.get().warning(tag, message, error);
      }

      @Override
      public void error(String tag, String message) {
         Logger.get().error(tag, message);
      }

      @Override
      public void error(String tag, String message, Throwable error) {
         Logger.get().error(tag, message, error);
      }
   }
}
