package unnamed;

import android.graphics.Rect;

/** A window's size as WindowMetricsProvider reads it: its bounds in pixels and its density. */
public final class WindowSize {
   public final Rect bounds;
   public final float density;

   public WindowSize(Rect bounds, float density) {
      this.bounds = bounds;
      this.density = density;
   }

   public Rect getBounds() {
      return bounds;
   }

   public float getDensity() {
      return density;
   }
}
