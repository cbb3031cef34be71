/*
 * Static one-call wrappers around platform graphics, window-insets and motion-event APIs: creating
 * a named RenderNode and sizing it, filling a WindowInsets builder with several inset types, and
 * reading raw pointer coordinates.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.MotionEvent;
import android.view.WindowInsets;

public abstract class EdgeEffectHelper {
    public static RenderNode createRenderNode() {
        return new RenderNode("AndroidEdgeEffectOverscrollEffect");
    }

    public static WindowInsets.Builder newInsetsBuilder() {
        return new WindowInsets.Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets windowInsets) {
        return new WindowInsets.Builder(windowInsets);
    }

    /**
     * The node is placed at the origin, so its bounds are just width by height.
     */
    public static void setNodePosition(RenderNode renderNode, int width, int height) {
        renderNode.setPosition(0, 0, width, height);
    }

    /**
     * Each setter puts one inset type on the given builder; they act only on the builder until it
     * builds its WindowInsets.
     */
    public static void setMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setTappableElementInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    /**
     * Raw coordinates are read for pointer index 0, the first pointer in the event, rather than
     * the view-relative position.
     */
    public static float getFirstPointerX(MotionEvent motionEvent) {
        return motionEvent.getRawX(0);
    }

    public static float getFirstPointerY(MotionEvent motionEvent) {
        return motionEvent.getRawY(0);
    }

    /**
     * Pointer index 1 reads the second pointer, so the event must carry at least two pointers.
     */
    public static float getSecondPointerX(MotionEvent motionEvent) {
        return motionEvent.getRawX(1);
    }

    public static float getSecondPointerY(MotionEvent motionEvent) {
        return motionEvent.getRawY(1);
    }
}
