package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's RestrictedSuspendLambda (the base of a restricted suspend lambda's class), reachable under this name from
 * the app's Kotlin files, which cannot name the library's internal class.
 */
public abstract class RestrictedSuspendLambda extends kotlin.coroutines.jvm.internal.RestrictedSuspendLambda {
   public RestrictedSuspendLambda(int arity, Continuation completion) {
      super(arity, completion);
   }

   public RestrictedSuspendLambda(int arity) {
      super(arity);
   }

   /**
    * The first run under the call the Kotlin subclasses write, invokeSuspend(Unit): the raw value of
    * Result.success(Unit) is Unit itself.
    */
   public final Object invokeSuspend(kotlin.Unit start) {
      return invokeSuspend((Object) start);
   }
}
