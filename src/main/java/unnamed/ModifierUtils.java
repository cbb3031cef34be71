package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** The layout-node steps under this bag's names. */
public final class ModifierUtils {
   private ModifierUtils() {
   }

   /** materializeModifier(composer, modifier): the modifier a layout node is given. */
   public static Modifier background(Composer composer, Modifier modifier) {
      return ComposedModifierKt.materializeModifier(composer, modifier);
   }
}
