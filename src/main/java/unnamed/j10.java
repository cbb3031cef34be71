package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's NoWhenBranchMatchedException: a when met a case it has no branch for. */
public final class j10 extends NoWhenBranchMatchedException {
   public j10() {
      super();
   }
}
