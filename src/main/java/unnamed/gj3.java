package unnamed;

import androidx.compose.ui.Modifier;

/**
 * Compose members of this bag (foundation's size modifiers): a, b and c are fillMaxWidth(),
 * fillMaxHeight() (the navigation rail) and fillMaxSize() (the root of the app's shells); g is
 * Modifier.size(dp) (icons), k is Modifier.width(dp).
 */
public final class gj3 {
   public static final Modifier a = LayoutFacades.FILL_MAX_WIDTH;
   public static final Modifier b = LayoutFacades.FILL_MAX_HEIGHT;
   public static final Modifier c = LayoutFacades.FILL_MAX_SIZE;

   private gj3() {
   }

   public static Modifier g(Modifier modifier, float size) {
      return LayoutFacades.size(modifier, size);
   }

   public static Modifier k(Modifier modifier, float width) {
      return LayoutFacades.width(modifier, width);
   }
}
