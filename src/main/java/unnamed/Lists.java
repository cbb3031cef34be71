package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** Static bag: Kotlin's list helpers (CollectionsKt), index first as the callers write it. */
public final class Lists {
   private Lists() {
   }

   public static <T> T getOrNull(int index, List<? extends T> list) {
      return CollectionsKt.getOrNull(list, index);
   }
}
