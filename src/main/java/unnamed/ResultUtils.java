package unnamed;

import kotlin.ResultKt;

/** Static bag: kotlin.Result helpers over a Result's raw value. */
public final class ResultUtils {
   private ResultUtils() {
   }

   /** ResultKt.throwOnFailure: throws the failure's exception, if any. */
   public static void throwIfFailure(Object result) {
      // Kotlin callers hand a Result on boxed; Java callers hold its raw value.
      ResultFacade.throwIfBoxedFailure(result);
      ResultKt.throwOnFailure(result);
   }

   /** Result.exceptionOrNull: the failure's exception, or null for a success. */
   public static Throwable exceptionOrNull(Object result) {
      return ResultFacade.exceptionOrNull(result);
   }

   public static Throwable a(Object result) {
      return exceptionOrNull(result);
   }
}
