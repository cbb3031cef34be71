/*
 * One callback class with three bodies chosen by kind; each constructor sets its own kind and
 * stores its arguments in the shared source, target, region, params and offset fields. Kind 0
 * places the measured items of a linear layout. Kind 1 records an anchor's coordinates and works
 * out the height available inside the visible window. Kind 2 decides whether a focus search beyond
 * the current bounds can stop.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import android.graphics.Rect;
import android.view.View;

public final class MeasureLambda implements ValueCallback {

    /**
     * Fixed by the constructor used; invoke treats any value other than 0 or 1 as the focus
     * search.
     */
    public final byte kind;
    /**
     * Typed only as Object. Each body casts these back to the types its constructor took, so the
     * constructors and the branches must stay in step.
     */
    public final Object source;
    public final Object target;
    public final Object region;
    public final Object params;
    public final int offset;

    public MeasureLambda(final MeasuredItem[] items, final LinearMeasurePolicy policy, final int offset, final MeasureScopeImpl scope, final int[] positions) {
        super();
        this.kind = 0;
        this.source = items;
        this.target = policy;
        this.offset = offset;
        this.region = scope;
        this.params = positions;
    }

    public MeasureLambda(final WindowAnchor anchor, final int offset, final MutableState coordinatesHolder, final IntValueHolder widthHolder, final IntValueHolder heightHolder) {
        super();
        this.kind = 1;
        this.source = anchor;
        this.offset = offset;
        this.target = coordinatesHolder;
        this.region = widthHolder;
        this.params = heightHolder;
    }

    public MeasureLambda(final FocusNode node, final FocusNode focusTarget, final Rect2 previousBounds, final int offset, final SearchDirection direction) {
        super();
        this.kind = 2;
        this.source = node;
        this.target = focusTarget;
        this.region = previousBounds;
        this.offset = offset;
        this.params = direction;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (this.kind) {
            case 0: {
                final MeasuredItem[] items = (MeasuredItem[]) this.source;
                final LinearMeasurePolicy policy = (LinearMeasurePolicy) this.target;
                final MeasureScopeImpl scope = (MeasureScopeImpl) this.region;
                final int[] positions = (int[]) this.params;
                final PlacementScope placementScope = (PlacementScope) p0;
                final int length = items.length;
                int j = 0;
                int n = 0;
                // j walks the items and n indexes positions. Both advance together, so positions
                // must hold at least one entry per item.
                while (j < length) {
                    final MeasuredItem item = items[j];
                    final int next = n + 1;
                    item.getClass();
                    final Object parentData = item.getParentData();
                    final ItemLayoutData layoutData;
                    if (parentData instanceof ItemLayoutData) {
                        layoutData = (ItemLayoutData) parentData;
                    } else {
                        layoutData = null;
                    }
                    final LayoutDirection layoutDirection = scope.getLayoutDirection();
                    final HorizontalCrossAxisAlignment alignment;
                    if (layoutData != null) {
                        alignment = layoutData.alignment;
                    } else {
                        alignment = null;
                    }
                    int position;
                    // An item's own alignment from its parent data wins; otherwise the policy's
                    // default aligns it. Both use the same offset and layout direction.
                    if (alignment != null) {
                        position = alignment.aligner.align(item.measuredSize, this.offset, layoutDirection);
                    } else {
                        position = policy.defaultAlignment.align(item.measuredSize, this.offset, layoutDirection);
                    }
                    PlacementScope.place(placementScope, item, position, positions[n]);
                    ++j;
                    n = next;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final WindowAnchor anchor = (WindowAnchor) this.source;
                final MutableState coordinatesHolder = (MutableState) this.target;
                final IntValueHolder widthHolder = (IntValueHolder) this.region;
                final IntValueHolder heightHolder = (IntValueHolder) this.params;
                final NodeCoordinates coordinates = (NodeCoordinates) p0;
                // The coordinates are stored first because the bounds below are read back from the
                // holder.
                coordinatesHolder.setValue(coordinates);
                // The upper 32 bits of the packed size go to the width holder.
                widthHolder.setIntValue((int) (coordinates.getPackedSize() >> 32));
                final View view = anchor.view;
                final Rect outRect = new Rect();
                view.getWindowVisibleDisplayFrame(outRect);
                final int top = outRect.top;
                final int bottom = outRect.bottom;
                final NodeCoordinates current = (NodeCoordinates) coordinatesHolder.getValue();
                final Rect2 rect;
                // Missing or detached coordinates fall back to a zero rectangle.
                if (current != null && current.isAttached()) {
                    rect = CapacityUtils.rectFrom(current.toWindowOffset(0L), DurationFactory.toSize(current.getPackedSize()));
                } else {
                    rect = Rect2.ZERO;
                }
                final int minY = top + this.offset;
                final int maxY = bottom - this.offset;
                final float rectTop = rect.top;
                int available;
                // Space left above or below the anchor inside the visible window
                if (!(rectTop > bottom) && !(rect.bottom < top)) {
                    available = ConversionUtils.roundToInt(Math.max(rectTop - minY, maxY - rect.bottom));
                } else {
                    available = maxY - minY;
                }
                // Negative space, when the anchor fills the margins, is clamped to 0.
                heightHolder.setIntValue(Math.max(available, 0));
                return Unit.INSTANCE;
            }
            default: {
                final FocusNode node = (FocusNode) this.source;
                final FocusNode focusTarget = (FocusNode) this.target;
                final Rect2 previousBounds = (Rect2) this.region;
                final SearchDirection direction = (SearchDirection) this.params;
                final BeyondBoundsScope scope = (BeyondBoundsScope) p0;
                Boolean result = null;
                // If the focus owner's active node is no longer this node, the result is TRUE at
                // once and no search runs.
                if (node != ((FocusOwnerImpl) ((OwnerView) CollectionUtils.requireOwner(focusTarget)).getFocusOwner()).getActiveNode()) {
                    result = Boolean.TRUE;
                } else {
                    final boolean found = TimePickerLayout.searchFocus(this.offset, direction, focusTarget, previousBounds);
                    // Returns the search result when a target was found or the scope has no more
                    // content; otherwise the result stays null.
                    if (found || !scope.hasMoreContent()) {
                        result = found;
                    }
                }
                return result;
            }
        }
    }

}
