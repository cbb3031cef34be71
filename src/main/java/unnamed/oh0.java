package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

/** Bag: Kotlin collection helpers. */
public final class oh0 {
   private oh0() {
   }

   /** setOf(element): a one-element read-only set. */
   public static Set Q(Object element) {
      return SetsKt.setOf(element);
   }
}
