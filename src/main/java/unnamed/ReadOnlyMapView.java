/*
 * Read-only java.util.Map view over a ScatterMap with String keys and List values, reached through
 * a MapViewAdapter. Lookups check the argument's type first, so a key that is not a String or a
 * value that is not a List yields false or null instead of a ClassCastException. The entry, key
 * and value collections come from the adapter. Each mutating Map method, including the default
 * ones such as merge and replaceAll, throws UnsupportedOperationException.
 */
package unnamed;

import androidx.collection.ScatterMap;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyMapView implements Map, Serializable, KMappedMarker {
   /**
    * All reads go to the adapter's underlying map or to its view collections.
    */
   public final MapViewAdapter delegate;

   public ReadOnlyMapView(ScatterMap map) {
      this.delegate = new MapViewAdapter(map);
   }

   @Override
   public final void clear() {
      // Each mutator throws unconditionally, even when the call would change nothing, such as
      // clearing an empty map or removing an absent key.
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object compute(Object key, BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object computeIfAbsent(Object key, Function function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object computeIfPresent(Object key, BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean containsKey(Object key) {
      // Non-String keys, null included, return false without touching the map.
      boolean result = key instanceof String;
      if (result) {
         result = this.delegate.map.containsKey((String)key);
      }

      return result;
   }

   @Override
   public final boolean containsValue(Object value) {
      boolean result;
      // Only List values can match; any other type, including null, gives false.
      if (value instanceof List) {
         result = this.delegate.map.containsValue((List)value);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final Set entrySet() {
      return this.delegate.entrySet();
   }

   @Override
   public final Object get(Object key) {
      List result;
      if (key instanceof String) {
         // A String key with no entry also gives null, so a null result does not tell an absent
         // key from a key of the wrong type.
         result = (List)this.delegate.map.get((String)key);
      } else {
         result = null;
      }

      return result;
   }

   @Override
   public final boolean isEmpty() {
      return this.delegate.map.isEmpty();
   }

   @Override
   public final Set keySet() {
      return this.delegate.keySet();
   }

   @Override
   public final Object merge(Object key, Object value, BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object put(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void putAll(Map map) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object putIfAbsent(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object remove(Object key) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object replace(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final void replaceAll(BiFunction function) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final int size() {
      // Size reads the map's _size field directly, with no copy.
      return this.delegate.map._size;
   }

   @Override
   public final Collection values() {
      return this.delegate.values();
   }

   @Override
   public final boolean remove(Object key, Object value) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean replace(Object key, Object oldValue, Object newValue) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }
}
