package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Compose's materializeModifier(composer, modifier): the modifier a layout node is given. */
public final class ModifierUtil {
   private ModifierUtil() {
   }

   public static Modifier rememberModified(Composer composer, Modifier modifier) {
      return ComposedModifierKt.materializeModifier(composer, modifier);
   }
}
