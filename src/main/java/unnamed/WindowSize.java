package unnamed;

import android.graphics.Rect;

/**
 * A window's size as WindowMetricsProvider reads it: the same bounds and density as the
 * WindowLayout that WindowBoundsProvider computes, under the name this provider's callers use.
 */
public final class WindowSize extends WindowLayout {
   public WindowSize(Rect bounds, float density) {
      super(bounds, density);
   }
}
