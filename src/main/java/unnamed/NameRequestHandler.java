/*
 * Compose callback object that captures two key strings, a config function, a modifier and flags.
 * When invoked with a composer and a change mask, it forwards them to CapacityUtils.show.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class NameRequestHandler implements Function2 {
    public final String primaryKey;
    public final Function0 config;
    public final byte flags;
    public final String secondaryKey;
    public final Modifier extras;

    public NameRequestHandler(String primaryId, String exposedName, Function0 config, Modifier replacement, int ignored, int flags) {
        this.primaryKey = primaryId;
        this.secondaryKey = exposedName;
        this.config = config;
        this.extras = replacement;
        // Only the low 8 bits of flags are kept. The ignored int argument is dropped.
        this.flags = (byte)flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // The incoming change mask is only null-checked. Instead, updateChangedFlags(1) is
        // computed and passed on, so the same value is used on every call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        CapacityUtils.show(this.primaryKey, this.secondaryKey, this.config, this.extras, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
