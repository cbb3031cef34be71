/*
 * Immutable description holding a name, four floats, a VectorGroup, a long value, a level and a
 * visibility flag. Each instance also takes a sequence number from a static counter guarded by
 * LOCK. equals and hashCode use every descriptive field but leave instanceId out, so two
 * separately built icons with the same content compare equal.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.VectorGroup;
import kotlin.jvm.internal.Intrinsics;

public final class VectorIcon {
    public final float startX;
    public final float startY;
    public final float endX;
    public final float endY;
    public final VectorGroup brush;
    public final long timeOffset;
    public final int instanceId;
    public final int level;
    public final boolean visible;
    public final String name;
    public static final ByteStore LOCK = new ByteStore((byte) 0xc);
    public static int nextId = 0;

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else {
            if (!(obj instanceof VectorIcon)) {
                return false;
            }
            // startX and startY are compared through FloatUtils.equal while endX and endY use ==,
            // and timeOffset is compared with ColorUtils2.equalLongs.
            result = Intrinsics.areEqual(this.name, ((VectorIcon) obj).name) && FloatUtils.equal(this.startX, ((VectorIcon) obj).startX) && FloatUtils.equal(this.startY, ((VectorIcon) obj).startY) && this.endX == ((VectorIcon) obj).endX && this.endY == ((VectorIcon) obj).endY && this.brush.equals(((VectorIcon) obj).brush) && ColorUtils2.equalLongs(this.timeOffset, ((VectorIcon) obj).timeOffset) && this.level == ((VectorIcon) obj).level && this.visible == ((VectorIcon) obj).visible;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Folds name, the four floats, brush, timeOffset and level with multiplier 31 and then
        // adds the visible hash; instanceId is left out to match equals.
        return Messages.hashInt(this.level, Messages.hashLong((this.brush.hashCode() + io2.hashFloat(this.endY, io2.hashFloat(this.endX, io2.hashFloat(this.startY, io2.hashFloat(this.startX, this.name.hashCode() * 31, 31), 31), 31), 31)) * 31, 31, this.timeOffset), 31) + Boolean.hashCode(this.visible);
    }

    public VectorIcon(String name, float startX, float startY, float endX, float endY, VectorGroup brush, long timeOffset, int level, boolean visible) {
        super();
        // Each instance gets a unique, increasing id.
        synchronized (LOCK) {
            this.instanceId = nextId++;
        }

        this.name = name;
        this.startX = startX;
        this.startY = startY;
        this.endX = endX;
        this.endY = endY;
        this.brush = brush;
        this.timeOffset = timeOffset;
        this.level = level;
        this.visible = visible;
    }
}
