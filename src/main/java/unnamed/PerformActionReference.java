package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The suspending reference to GarminCompanionManager.performAction the notification relay hands
 * the watch link (FunctionReference2 kind 3): the watch's chosen action on a forwarded
 * notification, with the caller's continuation.
 */
public final class PerformActionReference extends FunctionReferenceImpl implements Function2 {

   public PerformActionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object p0, Object p1) {
      return ((GarminCompanionManager) this.receiver).performAction((GarminNotificationActionRequest) p0, (Continuation) p1);
   }
}
