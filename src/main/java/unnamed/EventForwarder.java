/*
 * A one-argument callback that forwards to a FragmentChannel, with the kind byte fixed at
 * construction choosing the branch. Kinds 0 to 3 cast the value to ForwardedEvent and forward it.
 * Any other kind ignores the value and forwards Unit under a one-shot flag. Every branch returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;

public final class EventForwarder implements ValueCallback {
   public final byte kind;
   public final FragmentChannel target;

   public EventForwarder(FragmentChannel target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      FlowDelegate target = this.target;
      switch (kind) {
         case 0:
            // The cast throws ClassCastException when the value is not a ForwardedEvent; a null
            // value passes the cast in kinds 0 to 2.
            target.forward((ForwardedEvent)value);
            return unit;
         case 1:
            target.forward((ForwardedEvent)value);
            return unit;
         case 2:
            target.forward((ForwardedEvent)value);
            return unit;
         case 3:
            ((ForwardedEvent)value).getClass();
            target.forward((ForwardedEvent)value);
            return unit;
         default:
            // forwards only on the first call
            if(OneShotFlag.flag.compareAndSet(false, true)) {
               // OneShotFlag.flag is static, so the flag is shared by every EventForwarder, and
               // only the first default-kind call in the process forwards Unit.
               target.forward(unit);
            }

            return unit;
      }
   }
}
