/*
 * Receives pre-scroll callbacks; the scroll offset defaults to zero unless overridden.
 */
package unnamed;

public interface ScrollConsumer {
    default float getScrollOffset() {
        return 0.0F;
    }

    void onPreScroll(RenderContext context, int axis, int[] consumed, int[] currentPointerPositionCounts);
}
