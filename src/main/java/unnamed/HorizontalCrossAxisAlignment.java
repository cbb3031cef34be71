/*
 * Cross-axis alignment that places a child by delegating to a wrapped horizontal alignment, with
 * equality and hashing based on that alignment alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalCrossAxisAlignment extends pz2 {
    /**
     * Set once by the constructor; a null alignment makes hashCode throw.
     */
    public final h7 horizontal;

    public HorizontalCrossAxisAlignment(qn alignment) {
        this.horizontal = alignment;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HorizontalCrossAxisAlignment)) {
            return false;
        }
        HorizontalCrossAxisAlignment otherAlignment = (HorizontalCrossAxisAlignment) other;
        return Intrinsics.areEqual(this.horizontal, otherAlignment.horizontal);
    }

    @Override
    public final int hashCode() {
        return this.horizontal.hashCode();
    }

    @Override
    public final int m(int i, int i2, dw1 direction) {

        // The two sizes are handed on in swapped order, i2 before i, together with the layout
        // direction.
        return this.horizontal.a(i2, i, direction);
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ')';
    }
}
