/*
 * Composable content that takes a ColumnScope, a Composer and a changed-flags int. It renders the
 * held TimePickerState through TimeFormatUtil.render inside a Modifier padded by
 * CloseableUtils.padding with 24 and 0. Both kind values run the same steps, so kind never changes
 * what is drawn.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.TimePickerState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposableBarContent implements Function3 {
    public final byte kind; // switch discriminator
    public final TimePickerState state;

    /**
     * Stores the state to render and the kind; any byte is accepted.
     */
    public ComposableBarContent(TimePickerState item, byte kind) {
        this.kind = kind;
        this.state = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Modifier base = Modifier.Companion;
        switch (this.kind) {
            case 0:
                {
                    ColumnScope scope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    // Fails with NullPointerException on a null scope before anything is drawn.
                    scope.getClass();
                    // Skips only when the flags masked with 0x11 equal 16 and the composer is
                    // skipping. For example, flags 0x10 while skipping jumps to the group end and
                    // keeps the earlier output, while flags 0x11 or 0x00 always renders again.
                    if ((intValue & 0x11) != 16 || !composer.getSkipping()) {
                        Modifier padded = CloseableUtils.padding(base, 24.0F, 0.0F, 2);
                        // The trailing null and zeros are passed unchanged to render for every
                        // call.
                        TimeFormatUtil.render(this.state, padded, null, 0, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            // Every kind other than 0 lands here and repeats the kind 0 steps exactly.
            default:
                {
                    ColumnScope scope = (ColumnScope) obj;
                    Composer composer = (Composer) obj2;
                    int intValue = (Integer) obj3;
                    scope.getClass();
                    if ((intValue & 0x11) != 16 || !composer.getSkipping()) {
                        Modifier padded = CloseableUtils.padding(base, 24.0F, 0.0F, 2);
                        TimeFormatUtil.render(this.state, padded, null, 0, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
