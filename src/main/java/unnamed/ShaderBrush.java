package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import kotlin.jvm.internal.Intrinsics;

public final class ShaderBrush extends ShaderBrushBase {
    public final Shader shader;
    public MultiTypeHolder cachedPaint;
    // Sentinel meaning no size is cached.
    public long cachedSize = 9205357640488583168L;

    public ShaderBrush(Shader shader) {
        this.shader = shader;
    }

    @Override
    public final void applyTo(float alpha, long size, NavEntryState navEntryState) {
        // This stays null, so when the size is empty the paint's shader is cleared below.
        Shader shader = null;
        MultiTypeHolder multiTypeHolder = cachedPaint;

        // Rebuild the cached shader holder when there is none or the size changed;
        // an empty size drops the cache.
        if (multiTypeHolder == null || !SizeUtils.sizeEquals(cachedSize, size)) {
            if (!SizeUtils.isEmpty(size)) {
                multiTypeHolder = cachedPaint;
                if (multiTypeHolder == null) {
                    multiTypeHolder = new MultiTypeHolder((byte) 24, false);
                    cachedPaint = multiTypeHolder;
                }
                multiTypeHolder.value = this.shader;
                cachedPaint = multiTypeHolder;
                // Recording the size makes the next call with an equal size skip this block.
                cachedSize = size;
            }
            else {
                cachedPaint = null;
                multiTypeHolder = null;
                cachedSize = 9205357640488583168L;
            }
        }

        // Force the paint color to opaque black.
        if (!ColorUtils2.colorEquals(navEntryState.getColorValue(), -72057594037927936L)) {
            navEntryState.setColorValue(-72057594037927936L);
        }

        // If the paint's shader is not the cached one, replace it.
        if (!Intrinsics.areEqual((Shader)navEntryState.args, multiTypeHolder != null
                ? (Shader)multiTypeHolder.value : null)) {
            Shader snapshottedShader = multiTypeHolder != null
                    ? (Shader)multiTypeHolder.value : shader;
            navEntryState.setShaderValue(snapshottedShader);
        }

        // The paint stores alpha as 0..255; only update it when it differs.
        float currentAlpha = (float)((Paint) navEntryState.paint).getAlpha() / 255.0f;
        // This is an exact float compare, so any difference in alpha triggers setOpacity.
        if (currentAlpha == alpha) {
            return;
        }
        navEntryState.setOpacity(alpha);
    }
}
