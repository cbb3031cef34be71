package unnamed;

import java.util.Collection;

/** Iterable helpers. */
public final class Iterables {
   private Iterables() {
   }

   /** The size of a collection, or defaultSize for any other iterable (a capacity hint). */
   public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
      return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
   }
}
