/*
 * Future completed once through set; cancellation shows as a CancelledState value.
 */
package unnamed;

public final class SettableFuture extends ResolvableFutureBase implements ObservableFuture {
   @Override
   public final boolean isCancelled() {
      return value instanceof CancelledState;
   }

   public final boolean set(Object result) {
      // null becomes NULL_VALUE, which tells a future set to null apart from an unset one.
      if (result == null) {
         result = ResolvableFutureBase.NULL_VALUE;
      }

      // Only the first completion wins; later calls return false.
      if (ResolvableFutureBase.atomicHelper.casValue(this, null, result)) {
         ResolvableFutureBase.complete(this, false);
         return true;
      } else {
         return false;
      }
   }
}
