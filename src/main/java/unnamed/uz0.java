package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Kotlin's Function2 under its short name: implementers and callers spell invoke as h; the real
 * invoke forwards to it, so the library can call these objects too.
 */
public interface uz0 extends Function2<Object, Object, Object> {
   Object h(Object p1, Object p2);

   @Override
   default Object invoke(Object p1, Object p2) {
      return h(p1, p2);
   }
}
