package unnamed;

import kotlin.Unit;

/**
 * Holds every argument for one OverlayGraphics.draw call and repeats that call each time h runs.
 */
public final class WorkoutDrawAction implements uz0 {
    public final b20 drawable;
    public final ea2 layout;
    public final b20 paintA;
    public final b20 paintB;
    public final float strokeWidth;
    public final jm4 shape;
    public final LongSextet bounds;
    public final xp2 colors;

    public WorkoutDrawAction(b20 workoutGraphData, ea2 layout, b20 strokeColor, b20 fillColor, float strokeWidth, jm4 shape, LongSextet bounds, xp2 colors, int defaultFlag) {
        drawable = workoutGraphData;
        this.layout = layout;
        paintA = strokeColor;
        paintB = fillColor;
        this.strokeWidth = strokeWidth;
        this.shape = shape;
        this.bounds = bounds;
        this.colors = colors;
    }

    @Override
    public final Object h(Object composer, Object changed) {
        n01 composer1 = (n01) composer;
        // The changed bits are always 3463.
        int changedFlags = qk0.V(3463);
        OverlayGraphics.draw(drawable, layout, paintA, paintB, strokeWidth, shape, bounds, colors, composer1, changedFlags);
        // Returns the shared Unit.INSTANCE value, not anything from the draw.
        Unit a = Unit.INSTANCE;
        return a;
    }
}
