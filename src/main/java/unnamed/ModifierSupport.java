package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose member of this bag: materialize(modifier) (LayoutPolicies). */
public final class ModifierSupport {
   private ModifierSupport() {
   }

   public static Modifier materialize(Composer composer, Modifier modifier) {
      return LayoutPolicies.materialize(composer, modifier);
   }
}
