package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under the name these files use; get() is the spelling some callers use.
 */
public interface FlowSource<R> extends Function0<R> {
   default R get() {
      return invoke();
   }
}
