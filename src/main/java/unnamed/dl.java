package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Static bag: Kotlin's array functions (ArraysKt) under their shortened names. */
public final class dl {
   private dl() {
   }

   /** setOf(*items): the distinct items in order. */
   public static <T> Set<T> v0(T[] items) {
      return ArraysKt.toSet(items);
   }

   /** bytes.copyOfRange(from, to). */
   public static byte[] d0(int from, int to, byte[] bytes) {
      return ArraysKt.copyOfRange(bytes, from, to);
   }

   /** arrayListOf(*items). */
   public static <T> ArrayList<T> i0(T[] items) {
      return CollectionsKt.arrayListOf(items);
   }

   /** items.toCollection(destination). */
   public static <T, C extends Collection<? super T>> C o0(T[] items, C destination) {
      return ArraysKt.toCollection(items, destination);
   }

   /** bytes.joinToString("") { transform(it) }. */
   public static String l0(byte[] bytes, Function1<? super Byte, ? extends CharSequence> transform) {
      return ArraysKt.joinToString(bytes, "", "", "", -1, "...", transform);
   }
}
