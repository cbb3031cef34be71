package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

/** Static bag: Kotlin's addAll(Iterable) for a collection. */
public final class CollectionMerger {
   private CollectionMerger() {
   }

   public static <T> boolean addAll(Collection<? super T> target, Iterable<? extends T> items) {
      return CollectionsKt.addAll(target, items);
   }
}
