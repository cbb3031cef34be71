/*
 * Layout node that pads its child by the per-side difference between a start and an end inset set.
 * It measures the child in adjusted constraints and reports a size equal to the child's size plus
 * the net insets, clamped to the incoming constraints. It places the child offset by the net left
 * and top values. It can also wrap another node wrapper together with its stored one.
 */
package unnamed;

import kotlin.collections.EmptyMap;

public class InsetsPaddingNode extends ModifierNodeBase implements NodeListener {
    public NodeWrapper wrapped;

    public InsetsPaddingNode(NodeWrapper wrapped) {
        super();
        this.wrapped = wrapped;
    }

    public final NodeWrapper wrap(NodeWrapper nodeWrapper) {
        // The new wrapper pairs the given wrapper with the stored one; the stored field is left
        // unchanged.
        NodeWrapper wrapper = this.wrapped;
        return new InsetsWrapper(nodeWrapper, wrapper);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        WeightScaleUtils.cancelJobs(this);
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        int left = startInsets.left(scope, scope.getLayoutDirection()) - endInsets.left(scope, scope.getLayoutDirection());
        int top = startInsets.top(scope) - endInsets.top(scope);
        int right = startInsets.right(scope, scope.getLayoutDirection()) - endInsets.right(scope, scope.getLayoutDirection());
        int bottom = startInsets.bottom(scope) - endInsets.bottom(scope);
        // Net horizontal and vertical totals: with a net left of 8 and a net right of 4, i is 12.
        int i = left + right;
        int i2 = top + bottom;
        // The child is measured with constraints adjusted by the negated totals, and the totals
        // are added back to the child's size when the layout size is computed.
        Placeable measure = measurable.measure(Constraints.deflate(-i, -i2, constraints));
        // Both dimensions pass through the constraint helpers, so the reported size stays within
        // the incoming constraints; the child is placed at the net left and top offsets.
        return scope.layout(Constraints.constrainWidth(measure.width + i, constraints), Constraints.constrainHeight(measure.height + i2, constraints), EmptyMap.INSTANCE, new InsetsPlacementLambda(measure, left, top, (byte) 0));
    }
}
