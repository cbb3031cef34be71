package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose member of this bag: the row measure policy (LayoutPolicies). */
public final class w63 {
   private w63() {
   }

   public static MeasurePolicy a(Arrangement.Horizontal arrangement, Object alignment, Composer composer, int changed) {
      return LayoutPolicies.row(arrangement, alignment, composer, changed);
   }
}
