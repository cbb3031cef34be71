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

   public static List filter(Iterable items, Function1 predicate) {
      return CollectionsKt.filter(items, predicate);
   }

   public static Set toSet(Iterable items) {
      return CollectionUtils2.toSet(items);
   }

   public static List toList(Iterable items) {
      return CollectionUtils2.toList(items);
   }

   /** CollectionUtils2.joinToString: ", " and no prefix or postfix where an argument is null. */
   public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
      return CollectionUtils2.joinToString(items, separator, prefix, postfix, transform, mask);
   }
}
