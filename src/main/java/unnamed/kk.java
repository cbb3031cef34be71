package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin intrinsics bag. */
public final class kk {
   private kk() {
   }

   /** A when over an enum met a constant it has no branch for. */
   public static void m() {
      throw new NoWhenBranchMatchedException();
   }
}
