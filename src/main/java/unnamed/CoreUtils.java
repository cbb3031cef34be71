package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Helpers the DI graph calls while building its bindings. */
public final class CoreUtils {
   private CoreUtils() {
   }

   /** The app scope over the given context (kotlinx CoroutineScope(context)). */
   public static AppScope createScope(CoroutineContext context) {
      return new AppScope(context);
   }

   /** A map binding's value must be present before the map is built. */
   public static void checkEntryNotNull(Object value, Object key) {
      if (value == null) {
         throw new NullPointerException("null value in entry: " + key + "=null");
      }
   }
}
