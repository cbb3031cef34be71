/*
 * Wraps a three-argument function so that it runs as a skippable step. invoke casts the arguments
 * to a y63, a Composer and an int of change flags, and records whether scope changed. It then
 * either calls the delegate with filtered flags or, when nothing changed and the composer is
 * skipping, skips to the end of the group.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Every mode branch runs identical steps, so mode does not change what invoke does.
 */
public final class SwitchedFlowAction implements Function3 {
    public final byte mode;
    public final Function3 delegate;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit provider = Unit.INSTANCE;
        byte mode = this.mode;
        Function3 delegate = this.delegate;
        y63 scope = (y63) obj;
        Composer composer = (Composer) obj2;
        int value = ((Integer) obj3).intValue();
        switch (mode) {
            case 0:
                // getClass fails on a null scope before the composer is asked about it.
                scope.getClass();
                // When bits 2 and 4 are both clear, one of them is set: 4 if composer.changed(scope) is
                // true, else 2.
                if ((value & 6) == 0) {
                    value |= composer.changed(scope) ? 4 : 2;
                }
                // Flags of 18 (bits 2 and 16 set, bit 1 clear) skip when the composer is skipping.
                // Flags of 20 give 20 & 19 = 16, so the delegate runs. A value of 0 with an
                // unchanged scope becomes 2, and 2 & 19 = 2 also runs it.
                if ((value & 19) != 18 || !composer.getSkipping()) {
                    // Only bits 2, 4 and 8 are passed on to the delegate.
                    delegate.invoke(scope, composer, value & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                // Every branch returns the shared Unit.INSTANCE value.
                return provider;
            case 2:
                scope.getClass();
                if ((value & 6) == 0) {
                    value |= composer.changed(scope) ? 4 : 2;
                }
                if ((value & 19) != 18 || !composer.getSkipping()) {
                    delegate.invoke(scope, composer, value & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return provider;
            case 1:
                scope.getClass();
                if ((value & 6) == 0) {
                    value |= composer.changed(scope) ? 4 : 2;
                }
                if ((value & 19) != 18 || !composer.getSkipping()) {
                    delegate.invoke(scope, composer, value & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return provider;
            default:
                scope.getClass();
                if ((value & 6) == 0) {
                    value |= composer.changed(scope) ? 4 : 2;
                }
                if ((value & 19) != 18 || !composer.getSkipping()) {
                    delegate.invoke(scope, composer, value & 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return provider;
        }
    }

    public SwitchedFlowAction(Function3 g2, byte b) {
        this.mode = b;
        this.delegate = g2;
    }
}
