/*
 * Wraps Kotlin's listOf for Java: a one-item list from one object, or a list of an array's items.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list builders. */
public final class ListUtils {
   private ListUtils() {
   }

   public static List singletonList(Object item) {
      return CollectionsKt.listOf(item);
   }

   public static List listOf(Object[] items) {
      return CollectionsKt.listOf(items);
   }
}
