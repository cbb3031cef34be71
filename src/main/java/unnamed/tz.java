package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Bag: Kotlin collection helpers. */
public final class tz {
   private tz() {
   }

   /** addAll(elements): adds every element, true when the collection changed. */
   public static boolean g0(Collection collection, Iterable elements) {
      return CollectionsKt.addAll(collection, elements);
   }
}
