package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Modifier materialization for layout nodes. */
public final class bp4 {
   private bp4() {
   }

   public static Modifier N(Composer composer, Modifier modifier) {
      return ComposedModifierKt.materializeModifier(composer, modifier);
   }

   /** kotlinx.coroutines' sentinel for a combine slot that has no value yet. */
   public static final Object u = kotlinx.coroutines.flow.internal.NullSurrogateKt.UNINITIALIZED;

   /** The Health Connect setup screen's continue button content (SyncContentBody). */
   public static final Object g = SetupButtonContents.forward;
}
