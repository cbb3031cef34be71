/*
 * Stores the arguments of one ComposeWidgets.renderWidget call and replays it as a two-argument
 * function of a Composer and an Integer, passing every stored value through unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapper implements Function2 {
    public final TargetNode target;
    public final boolean enabled;
    public final ItemModifier modifier;
    public final boolean flag;
    public final long duration;
    public final float scale;
    public final Modifier alignment;
    public final int count;

    public RecomposeWrapper(TargetNode target, boolean enabled, ItemModifier modifier, boolean flag, long duration, float scale, Modifier alignment, int count) {
        this.target = target;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flag = flag;
        this.duration = duration;
        this.scale = scale;
        this.alignment = alignment;
        this.count = count;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int flags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the lowest bit of count is forced on, so 4 is converted as 5; the Integer argument
        // is checked for null and otherwise ignored.
        flags = DurationFactory.toChangedFlags(this.count | 1);
        ComposeWidgets.renderWidget(this.target, this.enabled, this.modifier, this.flag, this.duration, this.scale, this.alignment, composer, flags);
        return Unit.INSTANCE;
    }
}
