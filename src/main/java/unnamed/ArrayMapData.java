package unnamed;

import androidx.collection.ArrayMap;

/**
 * androidx.collection's ArrayMap under the name the collection views use; each member forwards to
 * the real map's index-based accessors.
 */
public class ArrayMapData extends ArrayMap implements IndexedSource {
   public final int indexOfValue(Object value) {
      return __restricted$indexOfValue(value);
   }

   @Override
   public final Object getKey(int index) {
      return keyAt(index);
   }

   @Override
   public final Object getValue(int index) {
      return valueAt(index);
   }
}
