package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.layout.MeasurePolicy;

/** Compose member of this bag: the column measure policy (LayoutPolicies). */
public final class ColumnPolicies {
   private ColumnPolicies() {
   }

   public static MeasurePolicy columnMeasurePolicy(Arrangement.Vertical arrangement, Object alignment, Composer composer, int changed) {
      return LayoutPolicies.column(arrangement, alignment, composer, changed);
   }
}
