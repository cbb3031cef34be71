/*
 * Caches what a drawing block produces and replays it on each draw. The first draw after a reset
 * runs a NodeAction under read observation to fill the shared DrawCache, and later draws reuse
 * holder.result. A measure, a density or layout-direction change, a reset, or a change in observed
 * reads calls resetDrawState, which clears the cache and invalidates drawing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DrawingNode extends BaseView implements ObserverNode, Layoutable, DrawNode {
    public final DrawCache holder;
    public Function1 context;
    public boolean drawn;

    public DrawingNode(DrawCache holder, Function1 context) {
        this.holder = holder;
        this.context = context;
        // Back-link from the cache to this node, set before any draw can run.
        holder.node = this;
    }

    public final void resetDrawState() {
        this.drawn = false;
        this.holder.result = null;
        DrawInvalidation.invalidateDraw(this);
    }

    @Override
    public final void onObservedReadsChanged() {
        resetDrawState();
    }

    @Override
    public final RenderContext getRenderContext() {
        return ArrayUtils.requireLayoutNode(this).density;
    }

    @Override
    public final long getSize() {
        return DurationFactory.toSize(ArrayUtils.requireCoordinator(this, 4).size);
    }

    @Override
    public final void draw(DrawContext drawContext) {
        boolean drawn = this.drawn;
        DrawCache holder = this.holder;
        if (!drawn) {
            // Cleared first so the null check below catches a build that set no result, instead of
            // passing a stale one from an earlier pass.
            holder.result = null;
            // Building runs with this node as the observer, so state read while producing the
            // result is tracked and later changes arrive through onObservedReadsChanged.
            ReadObserver.observeReads(this, new NodeAction(this, holder, (byte) 12));
            if (holder.result == null) {
                throw Errors.illegalState("DrawResult not defined, did you forget to call onDraw?");
            }
            this.drawn = true;
        }
        DrawResult result = holder.result;
        result.block.invoke(drawContext);
    }

    @Override
    public final LayoutDirection getLayoutDirection() {
        return ArrayUtils.requireLayoutNode(this).layoutDirection;
    }

    @Override
    public final void onMeasured() {
        resetDrawState();
    }

    @Override
    public final void onDensityChanged() {
        resetDrawState();
    }

    @Override
    public final void onReset() {
        resetDrawState();
    }

    @Override
    public final void onDetached() {
    }

    @Override
    public final void onLayoutDirectionChanged() {
        resetDrawState();
    }
}
