package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Compose member of this bag: materialize(modifier) (LayoutPolicies). */
public final class FlowFactory {
   private FlowFactory() {
   }

   public static Modifier composedModifier(Composer composer, Modifier modifier) {
      return LayoutPolicies.materialize(composer, modifier);
   }
}
