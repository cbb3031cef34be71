package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Static bag: Kotlin's collection functions (CollectionsKt) under the names these callers use. */
public final class ByteConverter {
   private ByteConverter() {
   }

   public static byte[] toByteArray(Collection<Byte> bytes) {
      return CollectionsKt.toByteArray(bytes);
   }

   public static byte[] toBytes(Collection<Byte> bytes) {
      return CollectionsKt.toByteArray(bytes);
   }

   public static List filter(Iterable items, Function1 predicate) {
      return CollectionsKt.filter(items, predicate);
   }

   public static Set toSet(Iterable items) {
      return CollectionsKt.toSet(items);
   }

   public static List toList(Iterable items) {
      return CollectionsKt.toList(items);
   }

   /**
    * joinToString with the defaults filled in where an argument is null: ", " as separator, no
    * prefix or postfix, no limit, each item's toString.
    */
   public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
      return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
   }
}
