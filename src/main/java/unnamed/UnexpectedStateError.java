package unnamed;

import kotlin.NoWhenBranchMatchedException;

/** Kotlin's NoWhenBranchMatchedException: a value no branch expected. */
public final class UnexpectedStateError extends NoWhenBranchMatchedException {
   public UnexpectedStateError() {
      super();
   }

   public UnexpectedStateError(String message) {
      super(message);
   }
}
