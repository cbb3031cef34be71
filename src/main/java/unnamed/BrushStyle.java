/*
 * Describes painting with a shader brush at a fixed alpha; two styles are equal only when they
 * hold the same brush instance and the same alpha.
 */
package unnamed;

/**
 * A {@link Style} that paints with a brush at the given alpha.
 */
public final class BrushStyle implements Style {
    public final ShaderBrush brush;
    public final float alpha;

    public BrushStyle(ShaderBrush shaderBrush, float f) {
        this.brush = shaderBrush;
        this.alpha = f;
    }

    @Override
    public final float getAlpha() {
        return this.alpha;
    }

    @Override
    public final long getColor() {
        float[] referenceValues = ColorSpaces.REFERENCE_VALUES;
        // A brush style has no solid color of its own, so the packed value has all four components
        // at zero in the unspecified color space.
        return StateFlowFactory.packColor(0.0F, 0.0F, 0.0F, 0.0F, ColorSpaces.UNSPECIFIED);
    }

    @Override
    public final Brush getBrush() {
        return this.brush;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BrushStyle)) {
            return false;
        }
        BrushStyle other = (BrushStyle) obj;
        // The brush is compared by identity, not equals; Float.compare makes NaN equal to NaN and
        // keeps 0.0 and -0.0 apart.
        return this.brush == other.brush && Float.compare(this.alpha, other.alpha) == 0;
    }

    public final int hashCode() {
        // brush must be non-null here; identical brushes share a hash code, so this stays
        // consistent with equals.
        return Float.hashCode(this.alpha) + (this.brush.hashCode() * 31);
    }

    public final String toString() {
        return "BrushStyle(value=" + this.brush + ", alpha=" + this.alpha + ')';
    }
}
