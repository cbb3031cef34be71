package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** Static bag: Kotlin's collection functions (CollectionsKt) under the names the callers use. */
public final class CollectionUtils2 {
   private CollectionUtils2() {
   }

   public static Set toSet(Iterable items) {
      return CollectionsKt.toSet(items);
   }

   public static List toList(Iterable items) {
      return CollectionsKt.toList(items);
   }

   public static int[] toIntArray(Collection<Integer> items) {
      return CollectionsKt.toIntArray(items);
   }

   /**
    * joinToString with the defaults filled in where an argument is null: ", " as separator, no
    * prefix or postfix, no limit, each item's toString.
    */
   public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
      return CollectionsKt.joinToString(items, separator == null ? ", " : separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, -1, "...", transform);
   }

   public static Object getOrNull(int index, List items) {
      return CollectionsKt.getOrNull(items, index);
   }

   public static Object itemOrNull(int index, List items) {
      return getOrNull(index, items);
   }

   public static List sortedWith(Iterable items, Comparator comparator) {
      return CollectionsKt.sortedWith(items, comparator);
   }

   public static List sorted(Iterable items) {
      return CollectionsKt.sorted(items);
   }

   public static List sorted(Iterable items, Comparator comparator) {
      return sortedWith(items, comparator);
   }

   // SleepSessions reads null for an empty list (Kotlin's lastOrNull).
   public static Object last(List items) {
      return CollectionsKt.lastOrNull(items);
   }

   public static List drop(Iterable items, int count) {
      return CollectionsKt.drop(items, count);
   }

   /** The items in their iteration order as a list (a LinkedHashSet keeps first-seen order). */
   public static List toOrderedList(Iterable items) {
      return kotlin.collections.CollectionsKt.toList(items);
   }

   /** The list's first element (Kotlin's first: throws on an empty list). */
   public static Object s0(List items) {
      return CollectionsKt.first(items);
   }

   /** The list's last element (Kotlin's last: throws on an empty list). */
   public static Object A0(List items) {
      return CollectionsKt.last(items);
   }
}
