package unnamed;

import kotlin.Unit;

/**
 * Holds the arguments of a HeightUtils.render call so it can be replayed with a composer.
 */
public final class ContentLambdaWrapper implements SuspendFunction2 {
    public final long alignment;
    public final JobFactory arrangement;
    public final long bottom;
    public final int flags;
    public final Modifier2 leading;
    public final SuspendFunction2 right;
    public final long shape;
    public final SuspendFunction2 top;
    public final long trailing;
    public final b20 width;

    public ContentLambdaWrapper(Modifier2 leading, SuspendFunction2 right, SuspendFunction2 top, JobFactory arrangement, long alignment, long shape, long trailing, long bottom, b20 width, int flags) {
        this.leading = leading;
        this.right = right;
        this.top = top;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.shape = shape;
        this.trailing = trailing;
        this.bottom = bottom;
        this.width = width;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        n01 currentComposer = (n01) composer;
        // The changed argument is not consulted. The stored flags, with bit 0 forced on, go
        // through DurationFactory.updateFlags instead.
        int updatedFlags = DurationFactory.updateFlags(this.flags | 1);
        HeightUtils.render(this.leading, this.right, this.top, this.arrangement, this.alignment, this.shape, this.trailing, this.bottom, this.width, currentComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
