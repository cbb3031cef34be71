package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** What a Kotlin `when` over an enum does when no branch matches. */
public final class WhenBranches {
   private WhenBranches() {
   }

   public static void noMatch() {
      throw new NoWhenBranchMatchedException();
   }

   /** The same exhausted-when failure under the name SleepCoachMetricLambda uses. */
   public static void unmatched() {
      noMatch();
   }
}
