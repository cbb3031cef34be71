package unnamed;

import android.graphics.Rect;

/** A window's size as WindowBoundsProvider computes it: its bounds in pixels and its density. */
public class WindowLayout {
   public final Rect bounds;
   public final float density;

   public WindowLayout(Rect bounds, float density) {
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
