package unnamed;

import kotlin.ResultKt;

/** kotlin.ResultKt.throwOnFailure under the name the continuations use. */
public final class ResultChecks {
   private ResultChecks() {
   }

   /** Throws the failure's exception when result is a failed Result; does nothing otherwise. */
   public static void throwOnFailure(Object result) {
      // Kotlin callers hand a Result on boxed; Java callers hold its raw value.
      ResultFacade.throwIfBoxedFailure(result);
      ResultKt.throwOnFailure(result);
   }
}
