/*
 * Places children along a line with a fixed gap that shrinks when space runs out. Ltr packs them
 * from the left edge, and Rtl packs them from the right edge leftwards. As a ScrollConsumer, its
 * pre-scroll step always arranges left to right, and its scroll offset equals the spacing.
 * Equality and hashing cover the spacing and the wrapped ThrowHelpers.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class SpacedAlignedArrangement implements HorizontalArrangement, ScrollConsumer {
    public final ThrowHelpers arrangement;
    public final float spacing;
    public final float getScrollOffset;

    public SpacedAlignedArrangement(float spacing, ThrowHelpers throwHelpers) {
        this.spacing = spacing;
        this.arrangement = throwHelpers;
        this.getScrollOffset = spacing;
    }

    @Override
    public float getScrollOffset() {
        return this.getScrollOffset;
    }

    @Override
    public void arrange(
            RenderContext renderContext,
            int i,
            int[] sizes,
            LayoutDirection layoutDirection,
                int[] outPositions) {
        // Empty sizes leave outPositions untouched. Otherwise outPositions must hold at least
        // sizes.length entries.
        if (sizes.length != 0) {
            int i2;
            int i3;
            int iArr;
            int i4;
            int e = renderContext.roundToPx(this.spacing);
            boolean bool = (layoutDirection == LayoutDirection.Rtl);
            if (bool) {
                i3 = 0;
                i4 = 0;
                // Each child ends where the previous gap began. For example, width 100, sizes
                // [30,30] and gap 10 give positions 70 then 30, leaving 30 px free on the left in
                // i2.
                for (int i5 : sizes) {
                    outPositions[i4] = Math.max(0, i - i5);
                    i3 = Math.min(e, outPositions[i4]);
                    i = outPositions[i4] - i3;
                    i4++;
                }
                i2 = i + i3;
            } else {
                i4 = 0;
                i3 = 0;
                i2 = 0;
                // i4 is the next start, clamped so the child still fits, and the gap is cut to the
                // remaining space. With width 65, sizes [30,30] and gap 10, the positions are 0
                // and 35, so the second gap shrinks to 5.
                for (int i7 : sizes) {
                    int i8 = Math.min(i4, i - i7);
                    outPositions[i2] = i8;
                    i3 = Math.min(e, i - i8 - i7);
                    i4 = i3 + i8 + i7;
                    i2++;
                }
                // Free space after the last child, not counting the trailing gap. For width 100,
                // sizes [30,30] and gap 10 it is 100 − (80 − 10) = 30.
                i2 = i - (i4 - i3);
            }
            if (i2 > 0) {
                float direction = layoutDirection == LayoutDirection.Ltr ? -1.0f : 1.0f;
                iArr = Math.round((direction + 1.0f) * (((float)i2) / 2.0f));
                if (bool) {
                    iArr -= i2;
                }
                if (iArr != 0) {
                    i4 = 0;
                    while (i4 < outPositions.length) {
                        outPositions[i4] = outPositions[i4] + iArr;
                        i4++;
                    }
                }
            }
        }
    }

    @Override
    public void onPreScroll(RenderContext renderContext, int i, int[] iArr, int[] outPositions) {
        this.arrange(renderContext, i, iArr, LayoutDirection.Ltr, outPositions);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof SpacedAlignedArrangement) {
                SpacedAlignedArrangement spacedAligned = (SpacedAlignedArrangement)obj;
                if (FloatUtils.dpEquals(this.spacing, spacedAligned.spacing) && this.arrangement.equals(spacedAligned.arrangement)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.arrangement.hashCode() + (FloatMath.hashBoolean(Float.hashCode(this.spacing) * 31, 31, true));
    }

    @Override
    public String toString() {
        return "Arrangement#spacedAligned(" + FloatUtils.dpToString(this.spacing) + ", " + this.arrangement + ')';
    }
}
