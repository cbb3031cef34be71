package unnamed;

import kotlin.NoWhenBranchMatchedException;

/**
 * Kotlin intrinsics bag; its instances are the kind-0 start alignment handed to ok (spacedBy),
 * which places the items at the start itself.
 */
public final class kk {
   public final byte kind;

   public kk(byte kind) {
      this.kind = kind;
   }

   /** A when over an enum met a constant it has no branch for. */
   public static void m() {
      throw new NoWhenBranchMatchedException();
   }
}
