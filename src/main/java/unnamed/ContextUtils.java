package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Coroutine-context operators as static calls. */
public final class ContextUtils {
   private ContextUtils() {
   }

   /** context + other: other's elements replace context's elements of the same key. */
   public static CoroutineContext plus(CoroutineContext context, CoroutineContext other) {
      return context.plus(other);
   }
}
