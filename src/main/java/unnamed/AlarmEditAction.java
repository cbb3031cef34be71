package unnamed;

import kotlin.collections.EmptySet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * CallbackAction's alarm kinds, moved here (CallbackAction stays out of the build; its cases call
 * this): mode 3 closes the alarms page's dialog (the edit becomes null); any mode above 3 passes a
 * new alarm (no index) at 07:00, on, with an empty day set.
 */
public final class AlarmEditAction implements ez0 {
   public final byte mode;
   public final Function1 callback;

   public AlarmEditAction(Function1 callback, byte mode) {
      this.mode = mode;
      this.callback = callback;
   }

   @Override
   public final Object a() {
      byte mode = this.mode;
      Unit unit = Unit.INSTANCE;
      Function1 callback = this.callback;
      switch(mode) {
      case 3:
         callback.invoke(null);
         return unit;
      default:
         AlarmOption option = AlarmOption.NONE;
         EmptySet days = EmptySet.INSTANCE;
         AlertMode alert = AlertMode.SOUND_AND_VIBRATION;
         LocalTime2 evening = new LocalTime2(7, 0, days, true, alert, true, option);
         callback.invoke(new AlarmEdit(null, evening));
         return unit;
      }
   }
}
