package unnamed;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Static bag: Kotlin's map helpers under the names their callers use. */
public final class MapUtils {
   private MapUtils() {
   }

   /** mapOf(*pairs): keeps the pairs' order. */
   public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>[] pairs) {
      return MapsKt.mapOf(pairs);
   }

   /** map.getValue(key): throws NoSuchElementException when the key is missing. */
   public static <K, V> V getValue(K key, Map<K, ? extends V> map) {
      return MapsKt.getValue(map, key);
   }
}
