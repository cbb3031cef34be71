/*
 * A TextIndexer with two mutable bounds whose methods range-check an offset and then return it
 * unchanged.
 */
package unnamed;

public final class IndexRange2 implements TextIndexer {
    public int lower;
    public int upper;

    public IndexRange2() {
    }

    public IndexRange2(int i, int i2) {
        this.lower = i;
        this.upper = i2;
    }

    @Override // unnamed.TextIndexer
    public int constrainToUpper(int offset) {
        // Only offsets from 0 to upper are handed to the transformed-offset check, together with
        // lower; negative or larger offsets skip it.
        if (0 <= offset && offset <= this.upper) {
            FlowUtils.checkTransformedOffset(offset, this.lower, offset);
        }
        return offset;
    }

    @Override // unnamed.TextIndexer
    public int constrainToLower(int offset) {
        if (0 <= offset && offset <= this.lower) {
            FlowUtils.checkOriginalOffset(offset, this.upper, offset);
        }
        return offset;
    }
}
