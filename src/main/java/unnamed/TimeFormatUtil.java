package unnamed;

import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Static bag; its member here is material3's TimePicker. */
public final class TimeFormatUtil {
   private TimeFormatUtil() {
   }

   /** TimePicker(state, modifier); the colours and layout type stay material3's defaults (the callers pass none). */
   public static void render(TimePickerState state, Modifier modifier, Object colors, int layoutType, Composer composer, int changed) {
      AlarmDialogParts.timePicker(state, modifier, composer);
   }
}
