package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * Kotlin's Function3 under its short name: implementers and callers spell invoke as g; the real
 * invoke forwards to it, so the library can call these objects too.
 */
public interface vz0 extends Function3 {
   Object g(Object p1, Object p2, Object p3);

   @Override
   default Object invoke(Object p1, Object p2, Object p3) {
      return g(p1, p2, p3);
   }
}
