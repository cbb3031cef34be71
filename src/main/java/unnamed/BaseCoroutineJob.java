package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/**
 * kotlinx.coroutines' AbstractCoroutine (a job that is also the coroutine's continuation) under
 * the name ThrowableHandlingJob extends. context is the coroutine's whole context (its parent's
 * context plus this job).
 */
public abstract class BaseCoroutineJob extends AbstractCoroutine<Unit> {
   public final CoroutineContext context;

   public BaseCoroutineJob(CoroutineContext parentContext, boolean active) {
      super(parentContext, true, active);
      this.context = getContext();
   }
}
