package unnamed;

import kotlin.collections.CollectionsKt;

/** Static bag: the outlined throws of Kotlin's collection loops (CollectionsKt). */
public final class CollectionChecks {
   private CollectionChecks() {
   }

   /** Thrown when an indexed loop's Int index overflows. */
   public static void throwIndexOverflow() {
      CollectionsKt.throwIndexOverflow();
   }
}
