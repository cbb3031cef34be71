/*
 * Wraps one static composition local in a singleton; from turns a PackageState into the value a
 * provider installs, and any read without one fails.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ProvidedValue;

/** The composition local that carries the app-bar states (PackageState) to the screens. */
public final class ColorScheme2 {
   public static final ColorScheme2 INSTANCE = new ColorScheme2();
   /**
    * Being static, a new value recomposes the whole provided subtree rather than only the readers.
    */
   public static final ProvidableCompositionLocal<PackageState> local = CompositionLocalKt.staticCompositionLocalOf(() -> {
      throw new IllegalStateException("No app bar states provided");
   });

   private ColorScheme2() {
   }

   /**
    * Same as local.provides(states), for callers holding INSTANCE.
    */
   public final ProvidedValue<PackageState> from(PackageState states) {
      return local.provides(states);
   }
}
