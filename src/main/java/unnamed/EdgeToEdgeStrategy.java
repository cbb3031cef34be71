/*
 * Applies an edge-to-edge window style: it clears light status bars, makes both system bars
 * transparent, enables navigation bar contrast, then picks an insets controller by SDK level and
 * sets its two flags from the inverted dark arguments. The two BarStyle arguments are not read
 * here.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.List;

public final class EdgeToEdgeStrategy extends EdgeToEdgeBase {
   @Override
   public void applyStyle(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view, boolean statusBarDark, boolean navigationBarDark) {
      HealthUtils.setLightStatusBars(window, false);
      // A color of 0 is fully transparent, so content drawn behind the bars shows through.
      window.setStatusBarColor(0);
      window.setNavigationBarColor(0);
      ViewGroup group;
      if (view instanceof ViewGroup) {
         group = (ViewGroup)view;
      } else {
         group = null;
      }

      if (group != null) {
         for(int index = 0; index < group.getChildCount(); ++index) {
            View child = group.getChildAt(index);
            if (child == null) {
               throw new IndexOutOfBoundsException();
            }

            Object tag = child.getTag();
            if (tag instanceof List) {
               List list = (List)tag;
               if (list.size() == 4 && list.get(0) instanceof ViewTagEntry) {
                  for (Object entry : (Iterable)tag) {}
                  break;
               }
            }
         }
      }

      CompatUtils.enableNavigationBarContrast(window);
      int sdk = Build.VERSION.SDK_INT;
      MiscUtils controller;
      // API 35 and up, 30 to 34, and below 30 each get their own controller class.
      if (sdk >= 35) {
         controller = new InsetsControllerApi35(window);
      } else if (sdk >= 30) {
         controller = new InsetsControllerApi30(window);
      } else {
         controller = new InsetsControllerLegacy(window);
      }

      // For example, statusBarDark true passes false, and navigationBarDark false passes true.
      controller.setActiveFlag(!statusBarDark);
      controller.setEnabledFlag(!navigationBarDark);
   }
}
