/*
 * A RippleDrawable with an opaque black ripple color. The bounded form gets a white ColorDrawable
 * as its mask, and the unbounded form gets none. isProjected is true only while an unbounded
 * instance computes its dirty bounds, so the superclass sizes that area as a projected ripple,
 * while callers at any other time see it as not projected.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

import androidx.compose.ui.graphics.Color;

public final class ProjectedRippleDrawable extends RippleDrawable {
   public final boolean bounded;
   public Color projectionCallback;
   public boolean projected;

   public ProjectedRippleDrawable(boolean bounded) {
      super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
      this.bounded = bounded;
   }

   // An unbounded ripple reports itself as projected only while its dirty bounds are computed.
   @Override
   public final Rect getDirtyBounds() {
      if(!this.bounded) {
         this.projected = true;
      }

      Rect dirtyBounds = super.getDirtyBounds();
      // The flag is reset right after the superclass call so isProjected reads false again. A
      // bounded ripple never sets it.
      this.projected = false;
      return dirtyBounds;
   }

   @Override
   public final boolean isProjected() {
      return this.projected;
   }
}
