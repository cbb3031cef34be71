/*
 * Holds every argument of one composable call so the call can be replayed later as a Function2
 * taking a Composer and an Integer. The kind byte picks the target: 0 sends the payload as a wq to
 * f83.i, and any other value sends it as an rs to f83.e. All other captured fields are passed
 * unchanged, in the same order, to either target.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DelegatingFunction2 implements Function2 {
    public final byte kind;
    public final Function0 action;
    public final Modifier modifier;
    public final boolean enabled;
    public final xh3 shape;
    public final ms colors;
    public final Object payload;
    public final xp2 padding;
    public final ComposableLambdaImpl content;
    public final int changed;
    public final short defaults;

    public DelegatingFunction2(Function0 action, Modifier modifier, boolean enabled, xh3 shape,
            ms colors, Object payload, xp2 padding, ComposableLambdaImpl content, int changed, int defaults, byte kind) {
        this.kind = kind;
        this.action = action;
        this.modifier = modifier;
        this.enabled = enabled;
        this.shape = shape;
        this.colors = colors;
        this.payload = payload;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        // Narrowed to short, so only the low 16 bits survive: 0x10005 is kept as 5, and 0x8000
        // becomes -32768 when it is widened again for the call.
        this.defaults = (short) defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = changed;
        Object value = payload;
        switch (this.kind) {
            case 0: {
                wq extra = (wq) value;
                // obj must be a Composer. The Integer is only checked for null through getClass,
                // which throws NullPointerException when it is missing.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The low bit of changed is always set before the value goes to updateChangedFlags.
                int flags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                f83.i(action, modifier, enabled, shape, colors, extra, padding, content, composer, flags, defaults);
                return unit;
            }
            default: {
                rs extra = (rs) value;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                f83.e(action, modifier, enabled, shape, colors, extra, padding, content, composer, flags, defaults);
                return unit;
            }
        }
    }
}
