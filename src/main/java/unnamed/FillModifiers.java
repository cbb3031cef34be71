/*
 * Re-exposes LayoutFacades' fill-max-width modifier as one static constant in a class that cannot
 * be instantiated.
 */
package unnamed;

import androidx.compose.ui.Modifier;

/** Modifier.fillMaxWidth(). */
public final class FillModifiers {
   public static final Modifier maxWidth = LayoutFacades.FILL_MAX_WIDTH;

   private FillModifiers() {
   }
}
