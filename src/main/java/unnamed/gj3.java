package unnamed;

import androidx.compose.ui.Modifier;

/** Compose member of this bag: c is Modifier.fillMaxSize(), the root of the app's shells. */
public final class gj3 {
   public static final Modifier c = LayoutFacades.FILL_MAX_SIZE;

   private gj3() {
   }
}
