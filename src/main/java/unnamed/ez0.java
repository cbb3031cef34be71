package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's Function0 under its short name: implementers and callers spell invoke as a; the real
 * invoke forwards to it, so the library can call these objects too.
 */
public interface ez0 extends Function0 {
   Object a();

   @Override
   default Object invoke() {
      return a();
   }
}
