package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** The throw of a Kotlin when that met a value none of its branches covers. */
public final class WhenErrors {
   private WhenErrors() {
   }

   public static void noBranchMatched() {
      throw new NoWhenBranchMatchedException();
   }
}
