/*
 * A two-argument lambda that captures eight drawing inputs. Each invoke passes them, together with
 * the Composer, to OverlayGraphics.draw and then returns Unit.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;

public final class WorkoutDrawAction implements Function2 {
    public final ComposableLambdaImpl drawable;
    public final Modifier layout;
    public final ComposableLambdaImpl paintA;
    public final ComposableLambdaImpl paintB;
    public final float strokeWidth;
    public final jm4 shape;
    public final LongSextet bounds;
    public final xp2 colors;

    public WorkoutDrawAction(ComposableLambdaImpl workoutGraphData, Modifier layout, ComposableLambdaImpl strokeColor, ComposableLambdaImpl fillColor, float strokeWidth, jm4 shape, LongSextet bounds, xp2 colors, int defaultFlag) {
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
    public final Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer, or the cast throws.
        Composer composer1 = (Composer) composer;
        // The second argument is never read. draw always gets the flags derived from the fixed
        // 3463, so every call passes the same value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3463);
        OverlayGraphics.draw(drawable, layout, paintA, paintB, strokeWidth, shape, bounds, colors, composer1, changedFlags);
        // Returns the shared Unit.INSTANCE value, not anything from the draw.
        Unit a = Unit.INSTANCE;
        return a;
    }
}
