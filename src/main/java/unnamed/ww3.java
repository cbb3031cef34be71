/*
 * Compares two packed TextUnitType values by calling Compose's equals-impl0 through a method
 * handle found once, when the class initializes, and rethrows any failure unchecked.
 */
package unnamed;

import androidx.compose.ui.unit.TextUnitType;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/** Compose's TextUnitType equality on packed unit types (mangled JVM name, so a method handle). */
public final class ww3 {
   private static final MethodHandle EQUALS;

   static {
      try {
         // publicLookup sees only public members; a failed lookup makes class initialization fail,
         // so the first use of ww3 throws ExceptionInInitializerError.
         EQUALS = MethodHandles.publicLookup().findStatic(TextUnitType.class, "equals-impl0", MethodType.methodType(boolean.class, long.class, long.class));
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }

   private ww3() {
   }

   public static boolean a(long type, long other) {
      try {
         // invokeExact needs the exact (long, long) to boolean type, hence the boolean cast.
         return (boolean) EQUALS.invokeExact(type, other);
      } catch (Throwable t) {
         throw new IllegalStateException(t);
      }
   }
}
