package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The settings switch row (MaterialFacades.switchRow). Default mask bits: 3 modifier,
 * 5 disabled (false).
 */
public final class SettingsSwitchRow {
   private SettingsSwitchRow() {
   }

   public static void b(String title, boolean checked, Function1<? super Boolean, Unit> onCheckedChange, Modifier modifier, String body,
         boolean disabled, Composer composer, int changed, int defaults) {
      MaterialFacades.switchRow(title, checked, onCheckedChange, (defaults & 8) != 0 ? null : modifier, body, (defaults & 32) == 0 && disabled, null,
            composer);
   }
}
