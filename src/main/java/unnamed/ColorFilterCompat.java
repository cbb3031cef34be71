package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.ColorFilter;

/** The platform's blend-mode colour filter (API 29 and up). */
public final class ColorFilterCompat {
   private ColorFilterCompat() {
   }

   /** Marks the API 29 path; there is nothing to prepare. */
   public static void doNothing() {
   }

   public static ColorFilter createBlendModeFilter(int color, BlendMode mode) {
      return new BlendModeColorFilter(color, mode);
   }
}
