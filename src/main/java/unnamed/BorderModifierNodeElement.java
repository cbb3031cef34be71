/*
 * Describes a border by its width, brush and shape, builds a BorderModifierNode from them, and
 * updates an existing node in place. update compares each value with the node's current one. Only
 * when a value differs does it store the new one and reset the node's drawing state; a shape
 * change also invalidates the node's layout. equals and hashCode use the same three values.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BorderModifierNodeElement extends InspectableElement {
    public final ShaderBrushBase brush;
    public final JobFactory shape;
    public final float width;

    public BorderModifierNodeElement(float f, ShaderBrushBase brush, JobFactory shape) {
        this.width = f;
        this.brush = brush;
        this.shape = shape;
    }

    public boolean equals(Object input) {
        if (this == input) {
            return true;
        }
        if (!(input instanceof BorderModifierNodeElement)) {
            return false;
        }
        BorderModifierNodeElement other = (BorderModifierNodeElement) input;
        return FloatUtils.isEqual(this.width, other.width) && this.brush.equals(other.brush) && Intrinsics.areEqual(this.shape, other.shape);
    }

    @Override
    public BaseView create() {
        return new BorderModifierNode(this.width, this.brush, this.shape);
    }

    @Override
    public void update(BaseView view) {
        BorderModifierNode node = (BorderModifierNode) view;
        float currentWidth = node.width;
        DrawingNode drawModifier = node.drawing;
        float f = this.width;
        // Widths are compared with FloatUtils.isEqual rather than ==. Each changed field calls
        // resetDrawState separately, so if all three values change, the state is reset three
        // times.
        if (!FloatUtils.isEqual(currentWidth, f)) {
            node.width = f;
            drawModifier.resetDrawState();
        }
        ShaderBrushBase brush = node.brush;
        ShaderBrushBase localBrush = this.brush;
        if (!Intrinsics.areEqual(brush, localBrush)) {
            node.brush = localBrush;
            drawModifier.resetDrawState();
        }
        JobFactory currentShape = node.shape;
        JobFactory newShape = this.shape;
        if (!Intrinsics.areEqual(currentShape, newShape)) {
            node.shape = newShape;
            // Only a shape change also invalidates layout, on top of the draw reset.
            drawModifier.resetDrawState();
            AppHelpers.invalidateLayout(node);
        }
    }

    @Override
    public int hashCode() {
        return this.shape.hashCode() + ((this.brush.hashCode() + (Float.hashCode(this.width) * 31)) * 31);
    }

    public String toString() {
        return "BorderModifierNodeElement(width=" + FloatUtils.format(this.width) + ", brush=" + this.brush + ", shape=" + this.shape + ")";
    }
}
