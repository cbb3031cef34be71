/*
 * Immutable bundle of border settings: an enabled flag, a thickness and five style parts. equals
 * and hashCode both cover all seven fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BorderStyle {
    public final boolean enabled;
    public final float thickness;
    public final BrushType brush;
    public final ColorSet shape;
    public final ShapeSet padding;
    public final StrokeSet border;
    public final PaddingSet elevation;

    public BorderStyle(boolean enabled, float thickness, ColorSource brush,
                       ColorSet shape, ShapeSet padding, StrokeSet border, PaddingSet elevation) {
        this.enabled = enabled; this.thickness = thickness; this.brush = brush;
        this.shape = shape; this.padding = padding; this.border = border; this.elevation = elevation;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BorderStyle)) return false;
        BorderStyle that = (BorderStyle) other;
        // Thickness goes through FloatUtils.areEqual rather than ==, and brush through
        // Intrinsics.areEqual, which also treats two nulls as equal. The other four parts are
        // dereferenced, so they must be non-null.
        return this.enabled == that.enabled
                && FloatUtils.areEqual(this.thickness, that.thickness)
                && Intrinsics.areEqual(this.brush, that.brush)
                && this.shape.equals(that.shape)
                && this.padding.equals(that.padding)
                && this.border.equals(that.border)
                && this.elevation.equals(that.elevation);
    }

    @Override
    public int hashCode() {
        // Each step adds the next field's hash to the running result and multiplies by 31, so
        // elevation, the last field, is added with no final multiply.
        int result = Boolean.hashCode(this.enabled) * 31;
        int withThickness = HashMix.floatStep(thickness, result, 31);
        // Brush is the only field given a null-safe hash, which matches equals, where it alone is
        // compared null-safely.
        int withBrush = ((brush == null ? 0 : brush.hashCode()) + withThickness) * 31;
        int withShape = (shape.hashCode() + withBrush) * 31;
        int withPadding = (padding.hashCode() + withShape) * 31;
        int withBorder = (border.hashCode() + withPadding) * 31;
        return elevation.hashCode() + withBorder;
    }
}
