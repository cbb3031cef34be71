/*
 * Immutable curve segment holding two control points as four floats, with value equality, a hash
 * and a readable string, all built from those floats.
 */
package unnamed;

public final class ReflectiveCurveSegment extends CurveSegmentBase {
    public final float controlX1;
    public final float controlY1;
    public final float controlX2;
    public final float controlY2;

    public ReflectiveCurveSegment(float controlX1, float controlY1, float controlX2, float controlY2) {
        super(2);
        this.controlX1 = controlX1;
        this.controlY1 = controlY1;
        this.controlX2 = controlX2;
        this.controlY2 = controlY2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReflectiveCurveSegment specification)) return false;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f,
        // which matches Float.hashCode.
        if (Float.compare(this.controlX1, specification.controlX1) != 0) return false;
        if (Float.compare(this.controlY1, specification.controlY1) != 0) return false;
        if (Float.compare(this.controlX2, specification.controlX2) != 0) return false;
        if (Float.compare(this.controlY2, specification.controlY2) != 0) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash of x1 times 31 seeds the chain, combine folds in y1 and then x2 with multiplier
        // 31, and the hash of y2 is added last, so the field order affects the result.
        return Float.hashCode(this.controlY2)
                + FloatMath.combine(this.controlX2,
                FloatMath.combine(this.controlY1,
                        Float.hashCode(this.controlX1) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The output reads like ReflectiveCurveTo(x1=1.0, y1=2.0, x2=3.0, y2=4.0); the helper
        // builds the text through the x2 label, and the rest is concatenated directly.
        return FloatMath.buildString("ReflectiveCurveTo(x1=", this.controlX1, ", y1=", this.controlY1, ", x2=")
                + this.controlX2
                + ", y2=" + this.controlY2
                + ")";
    }
}
