package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Static bag: Kotlin's list builders (CollectionsKt). */
public final class c63 {
   private c63() {
   }

   /** listOf(element). */
   public static <T> List<T> J(T element) {
      return CollectionsKt.listOf(element);
   }

   /** listOf(elements...). */
   public static <T> List<T> K(T[] elements) {
      return ArraysKt.asList(elements);
   }

   /** asList(elements...), under the name TimeIntervals calls. */
   public static <T> List<T> asList(T[] elements) {
      return ArraysKt.asList(elements);
   }

   /** throwIndexOverflow(): an element index went past Integer.MAX_VALUE. */
   public static void W() {
      CollectionsKt.throwIndexOverflow();
   }
}
