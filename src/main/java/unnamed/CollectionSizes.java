package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's collection-size helper (the initial capacity of a list made from an iterable). */
public final class CollectionSizes {
   private CollectionSizes() {
   }

   public static int sizeOrDefault(Iterable items, int fallback) {
      return CollectionsKt.collectionSizeOrDefault(items, fallback);
   }
}
