/*
 * Resumption frame that re-enters GlucoseSyncManager.collectMeasurements with itself as the
 * continuation.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation frame for GlucoseSyncManager.collectMeasurements, holding the iterator, items and
 * account that must survive a suspension.
 */
public final class SuspendCallbackImpl extends ContinuationImpl {
   public final GlucoseSyncManager target;
   public GattSession savedIterator;
   public SyncType source;
   public ArrayList savedItems;
   public AccountItem owner;
   public int label;
   public Object result;

   public SuspendCallbackImpl(GlucoseSyncManager target, ContinuationImpl completion) {
      super(completion);
      this.target = target;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.target.collectMeasurements(null, null, null, null, this);
   }
}
