/*
 * Static forwarders to Kotlin's ArraysKt that turn an object array into a set or add its items to
 * a given collection.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.ArraysKt;

/** Kotlin's array helpers. */
public final class ArrayUtils2 {
   private ArrayUtils2() {
   }

   public static Set toSet(Object[] items) {
      return ArraysKt.toSet(items);
   }

   /**
    * Adds each item to destination in array order and returns that same destination object.
    */
   public static <T, C extends Collection<? super T>> C toCollection(T[] items, C destination) {
      return ArraysKt.toCollection(items, destination);
   }
}
