/*
 * Function object holding ten captured layout arguments and replaying them into HeightUtils.render
 * when called with a Composer. invoke takes the Composer from its first argument, ignores the
 * second, and always returns Unit.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambdaWrapper implements Function2 {
    public final long alignment;
    public final JobFactory arrangement;
    public final long bottom;
    public final int flags;
    public final Modifier leading;
    public final Function2 right;
    public final long shape;
    public final Function2 top;
    public final long trailing;
    public final ComposableLambdaImpl width;

    public ContentLambdaWrapper(Modifier leading, Function2 right, Function2 top, JobFactory arrangement, long alignment, long shape, long trailing, long bottom, ComposableLambdaImpl width, int flags) {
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
        Composer currentComposer = (Composer) composer;
        // Bit 1 is ORed into the captured flags before DurationFactory.updateFlags; for example
        // captured flags 4 reach updateFlags as 5.
        int updatedFlags = DurationFactory.updateFlags(this.flags | 1);
        HeightUtils.render(this.leading, this.right, this.top, this.arrangement, this.alignment, this.shape, this.trailing, this.bottom, this.width, currentComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
