package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Compose members of this bag (foundation's size modifiers): a, b and c are fillMaxWidth(),
 * fillMaxHeight() (the navigation rail) and fillMaxSize() (the root of the app's shells).
 */
public final class gj3 {
   public static final Modifier a = LayoutFacades.FILL_MAX_WIDTH;
   public static final Modifier b = LayoutFacades.FILL_MAX_HEIGHT;
   public static final Modifier c = LayoutFacades.FILL_MAX_SIZE;

   private gj3() {
   }
}
