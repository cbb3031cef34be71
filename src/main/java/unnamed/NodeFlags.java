package unnamed;

import java.util.Map;

// Static values of several origins, under the tree's name.
public final class NodeFlags {
   private NodeFlags() {
   }

   /** Kotlin's emptyMap(). */
   public static final Map EMPTY = kotlin.collections.MapsKt.emptyMap();
}
