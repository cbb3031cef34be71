package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin's Function1 under its short name: implementers and callers spell invoke as k; the real
 * invoke forwards to it, so the library can call these objects too.
 */
public interface gz0 extends Function1 {
   Object k(Object p1);

   @Override
   default Object invoke(Object p1) {
      return k(p1);
   }
}
