package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;

/** Compose member of this bag: rememberTimePickerState(hour, minute, is24Hour). */
public final class uy3 {
   private uy3() {
   }

   public static TimePickerState x(int initialHour, int initialMinute, Composer composer, boolean is24Hour) {
      return TimePickerKt.rememberTimePickerState(initialHour, initialMinute, is24Hour, composer, 0, 0);
   }
}
