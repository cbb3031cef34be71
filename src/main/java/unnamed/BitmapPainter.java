/*
 * Draws an entire bitmap, scaled to fill the draw area, with a settable alpha and color filter.
 * The constructor packs the bitmap's width and height into one long, width in the high 32 bits and
 * height in the low 32 bits, and uses it as both the source size and the intrinsic size. onDraw
 * rounds the scope's float size into the same packed form to get the destination size. Equality
 * and hashing cover the image, the source size and the filter flag.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class BitmapPainter extends Painter {
    public float alpha;
    public BlendModeColorFilter2 colorFilter;
    public final ImageBitmap image;
    public final boolean useFilter;
    public final long srcSize;
    public final long size;

    public BitmapPainter(ImageBitmap image) {
        // Example: a 200x100 bitmap packs to (200L << 32) | 100. The mask keeps the height's sign
        // bits out of the high half.
        long size = ((((long) image.bitmap.getWidth()) << 32) | (((long) image.bitmap.getHeight()) & 4294967295L));
        this.image = image;
        this.srcSize = size;
        this.useFilter = true;
        int i = (int) (size >> 32);
        // Requires each packed half to lie between 0 and the bitmap's own width or height.
        if (i < 0 || ((int) (size & 4294967295L)) < 0 || i > image.bitmap.getWidth() || ((int) (size & 4294967295L)) > image.bitmap.getHeight()) {
            CoroutineLog.throwIllegalArgument("Failed requirement.");
            throw null;
        }
        this.size = size;
        this.alpha = 1.0f;
    }

    @Override
    public void setAlpha(float f) {
        this.alpha = f;
    }

    @Override // unnamed.Painter
    public void setColorFilter(BlendModeColorFilter2 ld) {
        this.colorFilter = ld;
    }

    @Override
    public long getIntrinsicSize() {
        return DurationFactory.toSize(this.size);
    }

    @Override
    public void onDraw(DrawScope bk) {
        // Each 32-bit half of the scope size holds float bits, which are decoded, rounded and
        // repacked. For example, 150.6f by 80.2f becomes (151 << 32) | 80. The filter flag is
        // passed as 1 when true.
        DrawScope.drawImageWithDefaults(bk, this.image, this.srcSize, (4294967295L & (long) Math.round(Float.intBitsToFloat((int) (bk.getSize() & 4294967295L)))) | (((long) Math.round(Float.intBitsToFloat((int) (bk.getSize() >> 32)))) << 32), this.alpha, this.colorFilter, this.useFilter ? 1 : 0, 328);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof BitmapPainter)) {
                return false;
            }
            BitmapPainter bitmapPainter = (BitmapPainter) obj;
            if (!Intrinsics.areEqual(this.image, bitmapPainter.image) || !IntOffset.equalsImpl(0L, 0L) || !Size.equalsImpl(this.srcSize, bitmapPainter.srcSize) || this.useFilter != bitmapPainter.useFilter) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.useFilter ? 1 : 0) + HashUtil.addLongHash(HashUtil.addLongHash(this.image.hashCode() * 31, 31, 0L), 31, this.srcSize);
    }

    @Override
    public String toString() {
        String strD = IntOffset.toStringImpl(0L);
        String strB = Size.toStringImpl(this.srcSize);
        int i = this.useFilter ? 1 : 0;
        // Maps filter codes 0 to 3 to names. useFilter yields only 0 or 1, so only "None" or "Low"
        // can appear.
        return "BitmapPainter(image=" + this.image + ", srcOffset=" + strD + ", srcSize=" + strB + ", filterQuality=" + (i != 0 ? i != 1 ? i != 2 ? i != 3 ? "Unknown" : "High" : "Medium" : "Low" : "None") + ')';
    }
}
