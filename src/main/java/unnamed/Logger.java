package unnamed;

import android.util.Log;
import kotlin.jvm.functions.Function0;

/**
 * Static bag: the outlined throws of failed checks (each throws; a caller's "throw null" after it
 * is never reached) and the app's log lines.
 */
public final class Logger {
   private static final String TAG = "OpenWatch";

   /** Public: FragmentSender is handed a Logger and logs through its instance method log. */
   public Logger() {
   }

   public static void error(String message) {
      throw new IllegalStateException(message);
   }

   /** The message is built from its parts in the order value, prefix... as Messages.concat does. */
   public static void error(Object value, String suffix, String prefix) {
      throw new IllegalStateException(prefix + value + suffix);
   }

   public static void fail(String message) {
      error(message);
   }

   public static void warn(String message) {
      error(message);
   }

   public static void info(String message) {
      error(message);
   }

   public static void noBranch() {
      throw new IllegalStateException();
   }

   public static void noSuchElement(String message) {
      throw new java.util.NoSuchElementException(message);
   }

   public static void e(String message) {
      throw new IllegalArgumentException(message);
   }

   public static void e(String message, Throwable error) {
      Log.e(TAG, message, error);
   }

   public static void e(Throwable error, Function0<String> message) {
      Log.e(TAG, message.invoke(), error);
   }

   public static void e(Function0<String> message) {
      Log.e(TAG, message.invoke());
   }

   public static void i(String message) {
      Log.i(TAG, message);
   }

   public static void i(Function0<String> message) {
      Log.i(TAG, message.invoke());
   }

   /** One log line, from a holder of a Logger (FragmentSender's MLR retransmissions). */
   public void log(String message) {
      Log.i(TAG, message);
   }
}
