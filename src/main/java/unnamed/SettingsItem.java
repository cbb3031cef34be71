package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

/**
 * The settings switch row with its content padding (MaterialFacades.switchRow). Default mask
 * bits: 8 modifier, 32 disabled (false).
 */
public final class SettingsItem {
   private SettingsItem() {
   }

   public static void render(String title, boolean checked, Function1 onCheckedChange, Modifier modifier, String body, boolean disabled,
         PaddingValues contentPadding, Composer composer, int changed, int defaults) {
      MaterialFacades.switchRow(title, checked, onCheckedChange, (defaults & 8) != 0 ? null : modifier, body, (defaults & 32) == 0 && disabled,
            contentPadding, composer);
   }
}
