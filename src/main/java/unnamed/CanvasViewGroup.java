/*
 * Provides a ViewGroup that takes no part in layout. Measuring always yields 0 by 0, layout
 * requests do nothing, it reports no children, and invalidateChildInParent returns null, which
 * ends the upward invalidation walk. Its one active path, drawChildInto, unwraps a Compose
 * AndroidCanvas to the platform Canvas and hands it to ViewGroup.drawChild.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import androidx.compose.ui.graphics.AndroidCanvas;

public abstract class CanvasViewGroup extends ViewGroup {
   /**
    * canvasWrapper must be an AndroidCanvas, otherwise the cast throws ClassCastException.
    */
   public final void drawChildInto(androidx.compose.ui.graphics.Canvas canvasWrapper, View child, long drawingTime) {
      super.drawChild(((AndroidCanvas)canvasWrapper).getInternalCanvas(), child, drawingTime);
   }

   @Override
   public final void forceLayout() {
   }

   @Override
   public int getChildCount() {
      return 0;
   }

   @Override
   public final ViewParent invalidateChildInParent(int[] location, Rect dirty) {
      return null;
   }

   @Override
   public final void onLayout(boolean changed, int l, int t, int r, int b) {
   }

   @Override
   public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      this.setMeasuredDimension(0, 0);
   }

   @Override
   public final void requestLayout() {
   }

   public CanvasViewGroup(Context context) {
      super(context);
   }
}
