/*
 * Static helpers that each forward their arguments to one Android platform call (text run cursor
 * lookup, window bar contrast, RenderNode properties, trace counters, blend mode filters), plus a
 * string join and an empty method, so callers reach these APIs through one class.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.RenderNode;
import android.os.Trace;
import android.text.TextPaint;
import android.view.Window;

public abstract class CompatUtils {
    public static int measureTextRunCursorAfter(TextPaint paint, CharSequence text, int start, int end) {
        // The context spans from 0 to the start argument, direction is fixed left-to-right, end is
        // the offset, and option 0 is Paint.CURSOR_AFTER.
        return paint.getTextRunCursor(text, 0, start, false, end, 0);
    }

    public static int measureTextRunCursorBefore(TextPaint paint, CharSequence text, int start, int end) {
        // Same call as measureTextRunCursorAfter, except that option 2 is Paint.CURSOR_BEFORE.
        return paint.getTextRunCursor(text, 0, start, false, end, 2);
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    public static void doNothing() {
    }

    public static void enableNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static void setNodeScaleY(RenderNode node, float value) {
        node.setScaleY(value);
    }

    public static void setTraceCounter(long value, String trackName) {
        // Trace.setCounter takes the track name first, so the two arguments change places here.
        Trace.setCounter(trackName, value);
    }

    public static BlendModeColorFilter createBlendModeFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static void setNodeElevation(RenderNode node, float value) {
        node.setElevation(value);
    }

   /** The given strings joined in order. */
   public static String concatStrings(String... parts) {
      // With no parts the result is the empty string; a null part appends the text "null".
      StringBuilder sb = new StringBuilder();
      for (String part : parts) {
         sb.append(part);
      }
      return sb.toString();
   }
}
