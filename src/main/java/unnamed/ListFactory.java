package unnamed;

import java.util.List;

// Kotlin's list builders, under the tree's name.
public final class ListFactory {
   private ListFactory() {
   }

   /** Kotlin's listOf(element): a one-element list. */
   public static <T> List<T> listOf(T element) {
      return kotlin.collections.CollectionsKt.listOf(element);
   }
}
