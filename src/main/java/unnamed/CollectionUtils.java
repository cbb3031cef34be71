package unnamed;

import android.os.Bundle;
import androidx.core.os.BundleKt;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;

/**
 * Static bag; these are its Kotlin stdlib members (CollectionsKt, CharsKt) and androidx.core's
 * bundleOf.
 */
public final class CollectionUtils {
   private CollectionUtils() {
   }

   public static Bundle bundleOf(Pair<String, ?>... pairs) {
      return BundleKt.bundleOf(pairs);
   }

   public static <T> List<T> listOf(T element) {
      return CollectionsKt.listOf(element);
   }

   public static <T> List<T> mutableListOf(T... elements) {
      return CollectionsKt.mutableListOf(elements);
   }

   /** buildList's builder: a mutable list until finish(list) seals it. */
   public static <E> List<E> createList() {
      return CollectionsKt.createListBuilder();
   }

   public static <E> List<E> finish(List<E> builder) {
      return CollectionsKt.build(builder);
   }

   public static <T> int sizeOrDefault(Iterable<? extends T> items, int defaultSize) {
      return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
   }

   /** Throws ArithmeticException("Index overflow has happened."). */
   public static void throwIndexOverflow() {
      CollectionsKt.throwIndexOverflow();
   }

   public static boolean isWhitespace(char ch) {
      return CharsKt.isWhitespace(ch);
   }
}
