/*
 * Adapts a ValueCallback into a no-argument Function0. Each invoke passes the callback one fixed
 * value chosen by mode, then returns Unit: mode 0 passes HealthConnectSetup, 1 passes
 * ScreenTarget, 2 passes Boolean.FALSE and 3 passes null.
 */
package unnamed;

import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class CallbackAction implements Function0 {
   /**
    * Read on every invoke. Negative bytes fall through to the default branch just as values above
    * 3 do, so only 0 to 3 pick the fixed values.
    */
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
         callback.accept(null);
         return unit;
      default:
         // Any mode above 3 passes an AlarmEdit with a null first part and a LocalTime2 built from
         // 7 and 0 with an empty day set.
         AlarmOption option = AlarmOption.NONE;
         EmptySet days = EmptySet.INSTANCE;
         AlertMode alert = AlertMode.SOUND_AND_VIBRATION;
         LocalTime2 evening = new LocalTime2(7, 0, days, true, alert, true, option);
         callback.accept(new AlarmEdit(null, evening));
         return unit;
      }
   }
}
