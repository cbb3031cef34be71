package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under the name these files use. Implementers implement invoke(); get() and run()
 * are the spellings some callers use.
 */
public interface Supplier2<R> extends Function0<R> {
   default R get() {
      return invoke();
   }

   /** Runs the function for its effect; run is the spelling some callers use. */
   default void run() {
      invoke();
   }
}
