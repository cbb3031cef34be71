/*
 * Compose lambda that calls Catapults.TextCommitMessage with captured arguments. The Integer it
 * receives is used only for a null and type check.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextLambdaAdapter implements Function2 {
    public final short mask;
    public final byte switchingField;
    public final Modifier res;
    public final boolean visible;
    public final ItemState event;
    public final String value;

    public TextLambdaAdapter(final ItemState event, final boolean enabled, final Modifier res, final String value, final int mask, final int switchingField) {
        this.event = event;
        this.visible = enabled;
        this.res = res;
        this.value = value;
        // Only the low 16 bits of mask and the low 8 bits of switchingField survive the casts, so
        // a mask of 0x10003 becomes 3.
        this.mask = (short) mask;
        this.switchingField = (byte) switchingField;
    }

    @Override
    public final Object invoke(final Object invoke, final Object obj) {
        final Composer composer = (Composer) invoke;
        ((Integer) obj).getClass();
        // Bit 0 is always set in the flags given to updateChangedFlags, so a mask of 2 becomes 3.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
        Catapults.TextCommitMessage(this.event, this.visible, this.res, this.value, composer, changed, this.switchingField);
        return Unit.INSTANCE;
    }
}
