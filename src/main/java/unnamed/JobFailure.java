package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

/** kotlinx's CompletedExceptionally under the tree's name: the final state of a job that failed. */
public class JobFailure extends CompletedExceptionally {
   public JobFailure(Throwable cause, boolean handled) {
      super(cause, handled);
   }
}
