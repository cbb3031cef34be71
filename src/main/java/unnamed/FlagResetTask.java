/*
 * Sets a boolean compose state to false and then runs the wrapped function, returning Unit; mode 0
 * and every other mode take the same steps, so mode does not change the outcome.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetTask implements Function0 {
    public final byte mode;
    public final Function0 delegate;
    public final MutableState valueHolder;

    public FlagResetTask(Function0 delegate, MutableState valueHolder, byte mode) {
        this.mode = mode;
        this.delegate = delegate;
        this.valueHolder = valueHolder;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit unit = Unit.INSTANCE;
        MutableState valueHolder = this.valueHolder;
        Function0 delegate = this.delegate;
        switch (mode) {
            case 0:
                // The state is cleared before the delegate runs, so the delegate already sees
                // false.
                valueHolder.setValue(Boolean.FALSE);
                delegate.invoke();
                return unit;
            default:
                valueHolder.setValue(Boolean.FALSE);
                delegate.invoke();
                return unit;
        }
    }
}
