package unnamed;

import java.util.NoSuchElementException;

/** The iterators' error for next() past the end. */
public final class IteratorErrors {
   private IteratorErrors() {
   }

   public static void noSuchElement() {
      throw new NoSuchElementException();
   }
}
