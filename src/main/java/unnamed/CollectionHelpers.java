package unnamed;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Static bag: Kotlin's collection functions (CollectionsKt) under the names these callers use. */
public final class CollectionHelpers {
   private CollectionHelpers() {
   }

   public static <T> int lastIndex(List<? extends T> items) {
      return CollectionsKt.getLastIndex(items);
   }

   public static byte[] toByteArray(Collection<Byte> bytes) {
      return CollectionsKt.toByteArray(bytes);
   }
}
