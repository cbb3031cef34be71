/*
 * Gives Kotlin's collectionSizeOrDefault three Java names; the other two forward to the first, so
 * each returns a collection's size, or the given default for any other iterable.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

/** Static bag: collectionSizeOrDefault (CollectionsKt) under the names these callers use. */
public final class IterableUtils {
   private IterableUtils() {
   }

   public static <T> int collectionSizeOrDefault(Iterable<? extends T> items, int defaultSize) {
      return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
   }

   public static <T> int sizeOrDefault(Iterable<? extends T> items, int defaultSize) {
      return collectionSizeOrDefault(items, defaultSize);
   }

   public static <T> int d0(Iterable<? extends T> items, int defaultSize) {
      return collectionSizeOrDefault(items, defaultSize);
   }
}
