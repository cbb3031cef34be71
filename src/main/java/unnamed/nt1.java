package unnamed;

import androidx.compose.ui.Modifier;

/** Compose member of this bag: A is fillMaxSize(), which the settings lists fill the screen with. */
public final class nt1 {
   private nt1() {
   }

   public static Modifier A(Modifier modifier) {
      return modifier.then(LayoutFacades.FILL_MAX_SIZE);
   }
}
