/*
 * Describes fixed padding on four sides and creates or updates a PaddedMeasurePolicy node with
 * those values; trimEnabled is always set to true. The constructor rejects any negative side.
 * Equality covers the four floats, and hashing folds in the four floats plus the constant true.
 */
package unnamed;

final class PaddingElement extends InspectableElement {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public PaddingElement(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        // NaN counts as valid here; only negative values are rejected
        if (!((f >= 0.0f || Float.isNaN(f)) & (f2 >= 0.0f || Float.isNaN(f2)) & (f3 >= 0.0f || Float.isNaN(f3)) & (f4 >= 0.0f || Float.isNaN(f4)))) {
            // Reached when at least one side is negative; for example, top -1 with the other sides
            // 0. All four checks are evaluated, because & does not short-circuit.
            Preconditions.failRequirement("Padding must be non-negative");
        }
    }

    public boolean equals(Object obj) {
        PaddingElement paddingElement = obj instanceof PaddingElement ? (PaddingElement) obj : null;
        // Anything that is not a PaddingElement maps to null and therefore false. The trim flag is
        // not compared, since every instance holds true.
        return paddingElement != null && FloatUtils.isEqual(this.left, paddingElement.left) && FloatUtils.isEqual(this.top, paddingElement.top) && FloatUtils.isEqual(this.right, paddingElement.right) && FloatUtils.isEqual(this.bottom, paddingElement.bottom);
    }

    @Override
    public BaseView create() {
        PaddedMeasurePolicy da = new PaddedMeasurePolicy();
        da.startPadding = this.left;
        da.topPadding = this.top;
        da.endPadding = this.right;
        da.bottomPadding = this.bottom;
        da.trimEnabled = true;
        return da;
    }

    @Override
    public void update(BaseView da) {
        PaddedMeasurePolicy da2 = (PaddedMeasurePolicy) da;
        // update overwrites every field without first checking whether it changed.
        da2.startPadding = left;
        da2.topPadding = top;
        da2.endPadding = right;
        da2.bottomPadding = bottom;
        da2.trimEnabled = true;
    }

    public int hashCode() {
        // The Boolean.hashCode(true) term stands in for the fixed trim flag.
        return Boolean.hashCode(true) + FloatMath.addFloatHash(this.bottom, FloatMath.addFloatHash(this.right, FloatMath.addFloatHash(this.top, Float.hashCode(this.left) * 31, 31), 31), 31);
    }
}
