package unnamed;

import kotlin.collections.EmptySet;
import kotlin.Unit;

/**
 * The mode field picks which fixed value is passed to callback. Every call returns Unit.
 */
public final class CallbackAction implements Supplier2 {
   public final byte mode;
   public final ValueCallback callback;

   public CallbackAction(ValueCallback callback, byte mode) {
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      ValueCallback callback = this.callback;
      switch(mode) {
      case 0:
         callback.accept(HealthConnectSetup.INSTANCE);
         return unit;
      case 1:
         callback.accept(ScreenTarget.INSTANCE);
         return unit;
      case 2:
         callback.accept(Boolean.FALSE);
         return unit;
      case 3:
      default:
         // Mode 3 (close the alarm dialog) and above (a new 07:00 alarm) moved to AlarmEditAction.
         return new AlarmEditAction(callback, mode).a();
      }
   }
}
