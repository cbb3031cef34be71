package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** kotlin.collections.EmptyList under its shortened name: h is emptyList(). */
public final class vm0 {
   public static final List h = CollectionsKt.emptyList();

   private vm0() {
   }
}
