package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;

/**
 * The measure policies and the modifier step of the inlined Column and Box code, under the
 * names the bags below give them. Alignments given as the app's bias objects reach the library as
 * its own BiasAlignments.
 */
public final class LayoutPolicies {
   private LayoutPolicies() {
   }

   /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
   public static MeasurePolicy column(Arrangement.Vertical arrangement, Object alignment, Composer composer, int changed) {
      return ColumnKt.columnMeasurePolicy(arrangement, HorizontalBias.asHorizontal(alignment), composer, changed);
   }

   /** The Box policy for contentAlignment and propagateMinConstraints. */
   public static MeasurePolicy box(Object alignment, boolean propagateMinConstraints) {
      return BoxKt.maybeCachedBoxMeasurePolicy(AlignmentPoint.asAlignment(alignment), propagateMinConstraints);
   }

   /** currentComposer.materialize(modifier): composed modifiers resolved against the composition. */
   public static Modifier materialize(Composer composer, Modifier modifier) {
      return ComposedModifierKt.materializeModifier(composer, modifier);
   }
}
