package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Optional Bundle values as the OpenLink readers take them: an absent key is null (or empty). */
final class BundleValues {
   private BundleValues() {
   }

   static Integer intOrNull(Bundle bundle, String key) {
      return bundle.containsKey(key) ? bundle.getInt(key) : null;
   }

   static Long longOrNull(Bundle bundle, String key) {
      return bundle.containsKey(key) ? bundle.getLong(key) : null;
   }

   static Double doubleOrNull(Bundle bundle, String key) {
      return bundle.containsKey(key) ? bundle.getDouble(key) : null;
   }

   static String stringOrEmpty(Bundle bundle, String key) {
      String value = bundle.getString(key);
      return value == null ? "" : value;
   }

   static List<String> strings(Bundle bundle, String key) {
      ArrayList<String> values = bundle.getStringArrayList(key);
      return values == null ? Collections.emptyList() : values;
   }

   /** The constant with exactly this name, or null (unknown names are not an error on the wire). */
   static <E extends Enum<E>> E enumOrNull(E[] values, String name) {
      if (name != null) {
         for (E value : values) {
            if (value.name().equals(name)) {
               return value;
            }
         }
      }
      return null;
   }
}
