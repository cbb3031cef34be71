/*
 * Insets implementation that answers bounding-rect queries straight from the platform
 * WindowInsets, converting the library's type mask with WindowInsetsHelper.convertType; resetCache
 * does nothing here.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class WindowInsetsImpl extends WindowInsetsBase {
    public WindowInsetsImpl(Initializer insetsDecoder, WindowInsets windowInsets) {
        super(insetsDecoder, windowInsets);
    }

    @Override
    public List<Rect> getBoundingRectsForType(int $this$toPlatformType) {
        // Returns only rects for insets that are currently visible.
        return this.platformInsets.getBoundingRects(WindowInsetsHelper.convertType($this$toPlatformType));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibilityForType(int $this$toPlatformType) {
        // Unlike the method above, this returns the rects whether or not the insets are currently
        // visible.
        return this.platformInsets.getBoundingRectsIgnoringVisibility(WindowInsetsHelper.convertType($this$toPlatformType));
    }

    @Override
    public void resetCache() {
    }
}
