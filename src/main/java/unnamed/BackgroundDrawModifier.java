/*
 * Draws a background in the node's color: a plain rectangle fill when the painter is
 * ShapeConstants.RECTANGLE, otherwise an outline that is rebuilt only when the size, layout
 * direction or painter changed since the last draw. The four cached fields hold the key and the
 * result of that last build, reset() clears them, and the semantics pass reports the painter as
 * the node's shape.
 */
package unnamed;

public final class BackgroundDrawModifier extends BaseView implements DrawingNode, SemanticsHolder, MessageListener {
    public JobFactory cachedPainter;
    public LayoutDirectionValue cachedLayoutDirection;
    public MathUtils cachedOutline;
    public long cachedSize;
    public MathUtils outline;
    public long color;
    public JobFactory painter;

    @Override
    public final void reset() {
        // Putting the cached key back to a fixed size value and null direction and painter makes
        // the next draw compare against these rather than against the last drawn state.
        this.cachedSize = 9205357640488583168L;
        this.cachedLayoutDirection = null;
        this.cachedOutline = null;
        this.cachedPainter = null;
        MathUtils.requestUpdateIfNeeded(this);
    }

    @Override
    public final void draw(xw drawScope) {
        MathUtils currentOutline;
        CanvasRenderer renderer = drawScope.h;
        if (this.painter == ShapeConstants.RECTANGLE) {
            // Skips the fill when color equals the zero-component color in
            // ColorSpaceSet.unspecified; the same test guards the outline path below.
            if (!ColorUtils2.isSame(this.color, StateFlowFactory.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.unspecified))) {
                CanvasRenderer.fillRect(drawScope, this.color, 0L, 0L, 126);
            }
        } else {
            // A cache hit needs size, layout direction and painter all to match the last build;
            // getClass() then throws NullPointerException if no outline was stored.
            if (SizeUtils.sameSize(renderer.getSize(), this.cachedSize) && drawScope.getLayoutDirection() == this.cachedLayoutDirection && AppUtils.areEqual(this.cachedPainter, this.painter)) {
                currentOutline = this.cachedOutline;
                currentOutline.getClass();
            } else {
                // On a miss the task runs under read observation, and whatever it left in
                // this.outline is taken and the field nulled, so each built outline is consumed
                // once.
                BaseCallback.observeReads(this, new NodeTask(this, drawScope, (byte) 7));
                currentOutline = this.outline;
                this.outline = null;
            }
            this.cachedOutline = currentOutline;
            this.cachedSize = renderer.getSize();
            this.cachedLayoutDirection = drawScope.getLayoutDirection();
            this.cachedPainter = this.painter;
            currentOutline.getClass();
            if (!ColorUtils2.isSame(this.color, StateFlowFactory.color(0.0f, 0.0f, 0.0f, 0.0f, ColorSpaceSet.unspecified))) {
                DurationFactory.drawOutline(drawScope, currentOutline, this.color);
            }
        }
        drawScope.a();
    }

    @Override
    public final void applySemantics(ViewState state) {
        SemanticsSetters.setShape(state, this.painter);
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }
}
