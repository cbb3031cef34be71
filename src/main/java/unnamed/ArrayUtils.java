package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

/** Static bag; these are its Kotlin stdlib members (ArraysKt, CollectionsKt, CharsKt). */
public final class ArrayUtils {
   private ArrayUtils() {
   }

   public static <T> List<T> asList(T[] items) {
      return ArraysKt.asList(items);
   }

   /** listOf(*items). */
   public static <T> List<T> listOf(T[] items) {
      return asList(items);
   }

   public static <T> List<T> toList(T[] items) {
      return ArraysKt.toList(items);
   }

   /** bytes.copyOfRange(from, to). */
   public static byte[] copyOfRange(int from, int to, byte[] bytes) {
      return ArraysKt.copyOfRange(bytes, from, to);
   }

   /** source.copyInto(destination, destinationOffset): all of source. */
   public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset) {
      return ArraysKt.copyInto(source, destination, destinationOffset, 0, source.length);
   }

   /** Throws IllegalArgumentException unless the radix is in 2..36; returns it. */
   public static int checkRadix(int radix) {
      return CharsKt.checkRadix(radix);
   }
}
