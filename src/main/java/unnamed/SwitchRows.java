package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The settings switch row (MaterialFacades.switchRow). Default mask bits: 3 modifier,
 * 5 disabled (false), 6 padding. The callback takes the new state (callers hand ValueCallbacks).
 */
public final class SwitchRows {
   private SwitchRows() {
   }

   @SuppressWarnings("unchecked")
   public static void switchRow(String title, boolean checked, Function1 onCheckedChange, Modifier modifier, String body,
         boolean disabled, PaddingValues contentPadding, Composer composer, int changed, int defaults) {
      MaterialFacades.switchRow(title, checked, onCheckedChange, (defaults & 8) != 0 ? null : modifier, body, (defaults & 32) == 0 && disabled,
            (defaults & 64) != 0 ? null : contentPadding, composer);
   }
}
