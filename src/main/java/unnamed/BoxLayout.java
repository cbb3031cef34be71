package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;

/** Compose member of this bag: the box measure policy (LayoutPolicies). */
public final class BoxLayout {
   private BoxLayout() {
   }

   public static MeasurePolicy measure(Object alignment, boolean propagateMinConstraints) {
      return LayoutPolicies.box(alignment, propagateMinConstraints);
   }
}
