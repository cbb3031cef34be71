/*
 * Suspension frame for WearOsHealthSync.isPermissionGranted: on resume it stores the result, sets
 * the high bit of label and re-enters that function with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExtractContinuation extends ContinuationImpl {
   public SyncSession state;
   public Object result;
   public int label;

   public ExtractContinuation(CoroutineFrame completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return WearOsHealthSync.isPermissionGranted(null, this);
   }
}
