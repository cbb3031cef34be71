package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's empty list under the name these files use (INSTANCE: emptyList()). */
public final class EmptyItems {
   public static final List INSTANCE = CollectionsKt.emptyList();

   private EmptyItems() {
   }
}
