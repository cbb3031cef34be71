/*
 * Callback that sets visibleState to false and passes the value it receives to the wrapped
 * callback. kind chooses the expected type: String for kinds 0 and 2, Boolean for kind 1 and
 * Integer for any other kind. A value of the wrong type fails the cast with ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetFlagAndForward implements ValueCallback {
    public final byte kind; // switch discriminator
    public final ValueCallback callback;
    public final MutableState visibleState;

    /**
     * Any byte is accepted for kind; values other than 0, 1 and 2 take the Integer path.
     */
    public ResetFlagAndForward(ValueCallback callback, MutableState visibleState, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    String text = (String) obj;
                    // A null value throws here, so neither the state nor the callback is touched.
                    text.getClass();
                    this.visibleState.setValue(Boolean.FALSE);
                    this.callback.invoke(text);
                    return unit;
                }
            case 1:
                {
                    Boolean choice = (Boolean) obj;
                    choice.getClass();
                    // The state is cleared before forwarding, so the wrapped callback already sees
                    // false.
                    this.visibleState.setValue(Boolean.FALSE);
                    this.callback.invoke(choice);
                    return unit;
                }
            case 2:
                {
                    String text = (String) obj;
                    text.getClass();
                    // Unlike the other kinds, this one forwards first. If the callback throws,
                    // visibleState keeps its old value.
                    this.callback.invoke(text);
                    this.visibleState.setValue(Boolean.FALSE);
                    return unit;
                }
            default:
                {
                    Integer number = (Integer) obj;
                    number.getClass();
                    this.visibleState.setValue(Boolean.FALSE);
                    this.callback.invoke(number);
                    return unit;
                }
        }
    }
}
