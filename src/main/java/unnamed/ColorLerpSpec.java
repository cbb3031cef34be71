/*
 * Produces the outline of a shape blended between a ValueTransition's from and to shapes at its
 * current progress fraction. The blended shape and its fraction are stored back on the transition,
 * so later calls at the same fraction skip the blend.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ColorLerpSpec implements JobFactory  {
    public final ValueTransition state;

    public ColorLerpSpec(ValueTransition interpolator) {
        this.state = interpolator;
    }

    @Override
    public final HealthRecordUtils create(long j, LayoutDirection coordinates, RenderContext compositingStrategy) {
        ValueTransition state = this.state;
        float fraction = ((Number) state.progress.getValue()).floatValue();
        ShapeSpec cached = state.target;
        // recompute only when the fraction changed or nothing is cached yet
        if (fraction != state.lastFraction || cached == null) {
            ShapeSpec from = state.from;
            Object obj = from;
            ShapeSpec to = state.to;
            // Equal endpoints need no blend: a fraction below 0.5 keeps from, and 0.5 or above
            // takes to.
            if (Intrinsics.areEqual(obj, to)) {
                if (!(fraction < 0.5f)) {
                    obj = to;
                }
            } else {
                Object blended = null;
                if (from != null) {
                    blended = from.lerpTo(fraction, to);
                }
                if (blended == null && to != null) {
                    // When from cannot blend, to is asked to blend back toward from with the
                    // mirrored fraction, so 0.25 becomes 0.75.
                    blended = to.lerpTo(1.0f - fraction, from);
                }
                if (blended != null) {
                    obj = blended;
                } else if (!(fraction < 0.5f)) {
                    obj = to;
                }
            }
            // Throws NullPointerException when the chosen shape is null, as when both endpoints
            // are null.
            obj.getClass();
            cached = (ShapeSpec) obj;
            state.lastFraction = fraction;
            state.target = cached;
        }
        return cached.outline(j, coordinates, compositingStrategy);
    }
}
