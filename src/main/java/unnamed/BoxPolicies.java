package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** Compose member of this bag: the box measure policy (LayoutPolicies). */
public final class BoxPolicies {
   private BoxPolicies() {
   }

   public static MeasurePolicy measurePolicy(Object alignment, boolean propagateMinConstraints) {
      return LayoutPolicies.box(alignment, propagateMinConstraints);
   }
}
