/*
 * Holds overscroll drawing settings, a constant glow colour and a padding value built once at
 * construction, with equals, hashCode and toString over both.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;

public final class OverscrollConfiguration {
    public final PaddingValues stretch;

    public OverscrollConfiguration() {
        PaddingValues paddingValues = CloseableUtils.createPadding(3, 0.0f);
        this.stretch = paddingValues;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            Class cls = null;
            if (obj != null) {
                cls = obj.getClass();
            }
            // Matches only objects whose runtime class is exactly this one; a null argument leaves
            // cls null and fails.
            if (OverscrollConfiguration.class.equals(cls)) {
                OverscrollConfiguration overscrollConfiguration = (OverscrollConfiguration) obj;
                // No colour field is stored, so both sides of the colour check use the same
                // constant and stretch is the only per-instance value compared.
                if (ColorUtils2.sameColor(-43234558140743680L, -43234558140743680L) && this.stretch.equals(overscrollConfiguration.stretch)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the constant colour's hash, times 31, with the padding's hash, covering the
        // same values as equals.
        return this.stretch.hashCode() + (Long.hashCode(-43234558140743680L) * 31);
    }

    @Override
    public final String toString() {
        return "OverscrollConfiguration(glowColor=" + ColorText.describe(-43234558140743680L) + ", drawPadding=" + this.stretch + ')';
    }
}
