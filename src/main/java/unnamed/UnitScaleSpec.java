package unnamed;

public final class UnitScaleSpec implements RenderContext {
    @Override // unnamed.RenderContext
    public final float getScaleX() {
        return 1.0f;
    }

    @Override // unnamed.RenderContext
    public final float getScaleY() {
        return 1.0f;
    }
}
