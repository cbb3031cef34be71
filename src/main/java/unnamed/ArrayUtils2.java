package unnamed;

import java.util.Set;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers. */
public final class ArrayUtils2 {
   private ArrayUtils2() {
   }

   public static Set toSet(Object[] items) {
      return ArraysKt.toSet(items);
   }
}
