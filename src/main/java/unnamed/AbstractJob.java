package unnamed;

import kotlinx.coroutines.JobSupport;

/** kotlinx's JobSupport under the tree's name; completeWith is its makeCompleting step. */
public abstract class AbstractJob extends JobSupport {
   public AbstractJob(boolean active) {
      super(active);
   }

   /** Completes the job with state (a value, or a JobFailure); false if it was already completing. */
   public final boolean completeWith(Object state) {
      return makeCompleting$kotlinx_coroutines_core(state);
   }
}
