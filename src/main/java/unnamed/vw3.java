package unnamed;

import androidx.compose.ui.unit.TextUnit;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Compose's TextUnit readers on a packed TextUnit: b is its raw unit type, c its value. Their JVM
 * names are mangled, so they are reached through method handles.
 */
public final class vw3 {
   private static final MethodHandle RAW_TYPE = find("getRawType-impl", long.class);
   private static final MethodHandle VALUE = find("getValue-impl", float.class);

   private vw3() {
   }

   public static long b(long textUnit) {
      try {
         return (long) RAW_TYPE.invokeExact(textUnit);
      } catch (Throwable t) {
         throw new IllegalStateException(t);
      }
   }

   public static float c(long textUnit) {
      try {
         return (float) VALUE.invokeExact(textUnit);
      } catch (Throwable t) {
         throw new IllegalStateException(t);
      }
   }

   private static MethodHandle find(String name, Class<?> returnType) {
      try {
         return MethodHandles.publicLookup().findStatic(TextUnit.class, name, MethodType.methodType(returnType, long.class));
      } catch (ReflectiveOperationException e) {
         throw new IllegalStateException(e);
      }
   }
}
