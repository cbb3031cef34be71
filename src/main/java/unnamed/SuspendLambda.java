package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's SuspendLambda (the base of a suspend lambda's class), reachable under this name from
 * the app's Kotlin files, which cannot name the library's internal class.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
   public SuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   public SuspendLambda(int arity) {
      super(arity);
   }
}
