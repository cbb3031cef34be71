package unnamed;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

/**
 * Builds the platform filter once, in the constructor. equals and hashCode look only at color and
 * blendMode, never at filter.
 */
public final class BlendModeColorFilter2 {
    public final long color;
    public final int blendMode;
    public final ColorFilter filter;

    public BlendModeColorFilter2(int blendMode, long color) {

        super();
        ColorFilter created;
        // BlendModeColorFilter exists from API 29. Older versions use PorterDuffColorFilter, so
        // the mode must map to a PorterDuff mode there.
        if (Build.VERSION.SDK_INT >= 29) {
            ColorFilterCompat.doNothing();
            created = ColorFilterCompat.createBlendModeFilter(StateFlowFactory.toColorInt(color), BlendModeMapper.toBlendMode(blendMode));
        } else {
            created = new PorterDuffColorFilter(StateFlowFactory.toColorInt(color), BlendModeMapper.toPorterDuffMode(blendMode));
        }

        this.filter = created;
        this.color = color;
        this.blendMode = blendMode;
    }

    public int hashCode() {
        int colorHash = Long.hashCode(this.color);
        int mode = this.blendMode;
        return colorHash * 31 + Integer.hashCode(mode);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BlendModeColorFilter2) {
                BlendModeColorFilter2 that = (BlendModeColorFilter2) other;
                long otherColor = that.color;
                if (ColorUtils2.colorEquals(this.color, otherColor) && this.blendMode == that.blendMode) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public String toString() {
        return CompatUtils.concatStrings("BlendModeColorFilter(color=", ColorStrings.format(this.color), ", blendMode=", BlendModes.describe(this.blendMode), ")");
    }
}
