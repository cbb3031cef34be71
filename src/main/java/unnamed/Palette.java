package unnamed;

import androidx.compose.ui.Modifier;

/** Compose member of this bag: Modifier.fillMaxWidth(). */
public final class Palette {
   public static final Modifier fillMaxWidth = LayoutFacades.FILL_MAX_WIDTH;

   private Palette() {
   }
}
