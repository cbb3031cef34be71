package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

/** Keys of coroutine-context elements. */
public final class ContextKeys {
   /** The coroutine's Job (Job.Key). */
   public static final CoroutineContext.Key<Job> job = Job.Key;
   /** The same key, under the name the Kotlin callers read. */
   public static final CoroutineContext.Key<Job> JOB = Job.Key;

   private ContextKeys() {
   }
}
