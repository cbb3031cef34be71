/*
 * Helpers over a scatter map whose slots each hold either one value or a MutableObjectList of
 * values. popLastValue removes and returns the last value stored under the null key. flattenValues
 * walks the map's raw metadata to gather every stored value into one list, expanding stored lists
 * in place. The class itself wraps a map and delegates equality, hashing and text to it.
 */
package unnamed;

import androidx.collection.MutableObjectList;
import androidx.collection.MutableScatterMap;
import androidx.collection.ObjectList;
import androidx.collection.ObjectListKt;

public final class MultiValueMap {
   public final MutableScatterMap map;

   public MultiValueMap(MutableScatterMap map) {
      this.map = map;
   }

   public static final Object popLastValue(MutableScatterMap map) {
      // Only the null key is read and changed by this method.
      Object value = map.get(null);
      if (value == null) {
         return null;
      } else if (value instanceof MutableObjectList) {
         MutableObjectList list = (MutableObjectList)value;
         if (!list.isEmpty()) {
            int last = list._size - 1;
            Object removed = list.get(last);
            list.removeAt(last);
            // Once the list empties, the key is removed; a list left with one element is replaced
            // by that element, so [a, b] pops b and stores a directly.
            if (list.isEmpty()) {
               map.remove(null);
            }

            if (list._size == 1) {
               map.set(null, list.first());
            }

            return removed;
         }

         // An empty stored list goes to the no-such-element report, and nothing is removed from
         // the map.
         CoroutineLog.noSuchElement("List is empty.");
         return null;
      } else {
         // A plain value is the only one under the key, so it is removed and returned.
         map.remove(null);
         return value;
      }
   }

   public static final ObjectList flattenValues(MutableScatterMap map) {
      if (map.isEmpty()) {
         return ObjectListKt.emptyObjectList();
      } else {
         MutableObjectList result = new MutableObjectList();
         Object[] values = map.values;
         long[] metadata = map.metadata;
         // The last group index scanned is length minus 2.
         int lastGroup = metadata.length - 2;
         if (lastGroup >= 0) {
            int group = 0;

            // Each metadata word covers 8 slots; a byte below 0x80 marks an occupied slot.
            while(true) {
               long word = metadata[group];
               // A group is skipped only when each of its 8 slots is empty or deleted, so fully
               // vacant groups are not inspected byte by byte.
               if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                  // count is 8 for each group before the last; at the last group, group -
                  // lastGroup is 0, ~0 >>> 31 is 1, so count is 7.
                  int count = 8 - (~(group - lastGroup) >>> 31);
                  for (int slot = 0; slot < count; slot++) {
                     if ((0xffL & word) < 128L) {
                        // Slot index is group * 8 + slot; for example group 2, slot 3 reads
                        // values[19].
                        Object entry = values[(group << 3) + slot];
                        if (entry instanceof MutableObjectList) {
                           result.addAll((MutableObjectList)entry);
                        } else {
                           result.add(entry);
                        }
                     }

                     word >>= 8;
                  }

                  // Only the last group has a count below 8, so reaching here ends the scan.
                  if (count != 8) {
                     return result;
                  }
               }

               if (group == lastGroup) {
                  return result;
               }

               ++group;
            }
         } else {
            return result;
         }
      }
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj instanceof MultiValueMap) {
         MutableScatterMap otherMap = ((MultiValueMap)obj).map;
         if (this.map.equals(otherMap)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return this.map.hashCode();
   }

   @Override
   public final String toString() {
      return "MultiValueMap(map=" + this.map + ')';
   }
}
