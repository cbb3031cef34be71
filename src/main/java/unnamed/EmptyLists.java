package unnamed;

import java.util.List;

// Kotlin's empty list, under the tree's name.
public final class EmptyLists {
   private EmptyLists() {
   }

   /** Kotlin's emptyList(). */
   public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();
}
