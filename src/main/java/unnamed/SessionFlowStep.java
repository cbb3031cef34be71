/*
 * A composable lambda object that captures its arguments at construction. Each time it is invoked
 * with a Composer, it passes them all unchanged to Composables.renderSession. The composer and a
 * key from Composables.updateChangedFlags are added as the last two arguments.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SessionFlowStep implements Function2 {
    public final Modifier sessionHandle;
    public final StateHolder upState;
    public final Function2 upFlow;
    public final StateHolder downState;
    public final Function2 downFlow;
    public final byte mode;
    public final long identifier;
    public final long period;
    public final ExecutionPolicy policy;
    public final StateHolder callback;

    /**
     * mode is cast to byte, so only its low eight bits survive. Example: 300 is stored as 44.
     */
    public SessionFlowStep(Modifier sessionHandle, StateHolder upState, Function2 upFlow, StateHolder downState, Function2 downFlow, int mode, long identifier, long period, ExecutionPolicy policy, StateHolder callback, int flags) {
        this.sessionHandle = sessionHandle;
        this.upState = upState;
        this.upFlow = upFlow;
        this.downState = downState;
        this.downFlow = downFlow;
        this.mode = (byte) mode;
        this.identifier = identifier;
        this.period = period;
        this.policy = policy;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // Only the Composer comes from param1. param2 is cast to Integer and unboxed, so any other
        // type there throws ClassCastException.
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // The value passed to updateChangedFlags is a constant, so the key is the same on every
        // invocation.
        int compositeKey = Composables.updateChangedFlags(805309489);
        Composables.renderSession(sessionHandle, upState, upFlow, downState, downFlow, mode, identifier, period, policy, callback, composer, compositeKey);
        return Unit.INSTANCE;
    }
}
