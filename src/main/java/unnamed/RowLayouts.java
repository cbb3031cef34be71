package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose member of this bag: the row measure policy (LayoutPolicies). */
public final class RowLayouts {
   private RowLayouts() {
   }

   public static MeasurePolicy measurePolicy(Arrangement.Horizontal arrangement, Object alignment, Composer composer, int changed) {
      return LayoutPolicies.row(arrangement, alignment, composer, changed);
   }
}
