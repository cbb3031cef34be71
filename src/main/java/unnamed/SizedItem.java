/*
 * Immutable holder of an index, a LayoutDirection, a width and a height, exposed through the
 * SizedBase getters.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

public final class SizedItem extends SizedBase {
    /**
     * Holds the LayoutDirection passed in, and getDensity returns it unchanged.
     */
    public final LayoutDirection density;
    public final float height;
    public final int index;
    public final float width;

    /**
     * Values are stored as given; there is no range check on index, width or height.
     */
    public SizedItem(final int index, final LayoutDirection rhsInterstitials, final float width, final float height) {
        this.index = index;
        this.density = rhsInterstitials;
        this.width = width;
        this.height = height;
    }

    @Override // unnamed.SizedBase
    public final float getWidth() {
        return this.width;
    }

    @Override // unnamed.SizedBase
    public final LayoutDirection getDensity() {
        return this.density;
    }

    @Override // unnamed.SizedBase
    public final int getIndex() {
        return this.index;
    }

    @Override // unnamed.SizedBase
    public final float getHeight() {
        return this.height;
    }
}
