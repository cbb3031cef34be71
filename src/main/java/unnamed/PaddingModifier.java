/*
 * Insets a child by paddingValues, which must be set before measure: the child is measured in
 * constraints shrunk by the padding, and the result is the child's size plus the padding, clamped
 * to the incoming constraints.
 */
package unnamed;

import kotlin.collections.EmptyMap;

public final class PaddingModifier extends BaseView implements LayoutModifier {
    public PaddingValues paddingValues;

    @Override // unnamed.LayoutModifier
    public MeasureResult measure(MeasureScope2 measureScope, Measurable measurable, long j) {
        float start = this.paddingValues.calculateStartPadding(measureScope.getLayoutDirection());
        float top = this.paddingValues.calculateTopPadding();
        float end = this.paddingValues.calculateEndPadding(measureScope.getLayoutDirection());
        float bottom = this.paddingValues.calculateBottomPadding();
        // All four values are compared with non-short-circuit &, and any negative one triggers
        // Preconditions.check with the message.
        if (!(DimensionUtils.compare(start, 0.0F) >= 0 & DimensionUtils.compare(top, 0.0F) >= 0
                & DimensionUtils.compare(end, 0.0F) >= 0 & DimensionUtils.compare(bottom, 0.0F) >= 0)) {
            Preconditions.check("Padding must be non-negative");
        }
        int startPx = measureScope.roundToPx(start);
        // endPx and bottomPx hold the total horizontal and vertical padding: start 4 and end 6
        // give endPx 10, so the child gets 10 fewer pixels of width.
        int endPx = measureScope.roundToPx(end) + startPx;
        int topPx = measureScope.roundToPx(top);
        int bottomPx = measureScope.roundToPx(bottom) + topPx;
        Placeable placeable = measurable.measure(Constraints.offset(-endPx, -bottomPx, j));
        int width = Constraints.constrainWidth(placeable.width + endPx, j);
        int height = Constraints.constrainHeight(placeable.height + bottomPx, j);
        // The placement function receives the child with startPx and topPx; end and bottom padding
        // act only through the size.
        return measureScope.layout(width, height, EmptyMap.EMPTY, new SelectionPathFunction(placeable, startPx, topPx, (byte) 2));
    }
}
