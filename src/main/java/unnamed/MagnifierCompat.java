/*
 * Holds a shared accessibility key tagged "MagnifierPositionInRoot" and a check for whether the
 * device runs API level 28 or later.
 */
package unnamed;

import android.os.Build;

public abstract class MagnifierCompat {
   public static final AccessibilityKey magnifierPositionInRootTag = new AccessibilityKey("MagnifierPositionInRoot");

   public static boolean isAtLeastApi28() {
      // SDK_INT is the running device's API level: 27 gives false, and 28 or higher gives true.
      int sdkInt = Build.VERSION.SDK_INT;
      boolean result;
      if(sdkInt >= 28) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
