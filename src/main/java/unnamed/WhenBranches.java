package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** What a Kotlin `when` over an enum does when no branch matches. */
public final class WhenBranches {
   private WhenBranches() {
   }

   public static void noMatch() {
      throw new NoWhenBranchMatchedException();
   }
}
