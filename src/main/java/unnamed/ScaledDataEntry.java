/*
 * Immutable value holding a scale, a base size and an optional value. handle resolves the value
 * through the visitor's resolver and packs all three into a PrefsContext.
 */
package unnamed;

public final class ScaledDataEntry implements ManagedMarker {
    public final float baseSize;
    public final Object value;
    public final float scale;

    /**
     * The first float is stored as scale and the second as baseSize.
     */
    public ScaledDataEntry(float scale, float scale2, Object obj) {
        this.scale = scale;
        this.baseSize = scale2;
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two entries are equal when both floats match and AppUtils.equal holds for their values.
        return (obj instanceof ScaledDataEntry) && ((ScaledDataEntry) obj).scale == this.scale && ((ScaledDataEntry) obj).baseSize == this.baseSize && AppUtils.equal(((ScaledDataEntry) obj).value, this.value);
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.baseSize) + io2.hashFloat(this.scale, (this.value != null ? this.value.hashCode() : 0) * 31, 31);
    }

    public ScaledDataEntry(Object obj) {
        // Defaults: scale 1.0 and baseSize 1500.0.
        this(1.0f, 1500.0f, obj);
    }

    @Override
    public final p54 handle(k24 $this$visitGraph) {
        Object item = this.value;
        Object item1 = null;
        // A null value skips resolution, and PrefsContext receives null.
        if (item != null) {
            item1 = $this$visitGraph.resolver.resolve(item);
        }
        return new PrefsContext(this.scale, this.baseSize, (ef) item1);
    }
}
