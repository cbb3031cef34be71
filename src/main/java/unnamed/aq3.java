package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda under the name these lambda classes extend; their body is u, which the
 * library's invokeSuspend runs.
 */
public abstract class aq3 extends kotlin.coroutines.jvm.internal.SuspendLambda {
   public aq3(int arity, Continuation completion) {
      super(arity, completion);
   }

   /** The lambda's body (invokeSuspend). */
   public abstract Object u(Object result);

   @Override
   public final Object invokeSuspend(Object result) {
      return u(result);
   }
}
