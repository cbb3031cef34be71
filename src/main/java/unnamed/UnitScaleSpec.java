/*
 * A RenderContext whose density and font scale are both fixed at 1.0, whatever device it runs on.
 */
package unnamed;

public final class UnitScaleSpec implements RenderContext {
    @Override // unnamed.RenderContext
    public final float getDensity() {
        return 1.0f;
    }

    @Override // unnamed.RenderContext
    public final float getFontScale() {
        return 1.0f;
    }
}
