/*
 * Adapts a zero-argument Function0 to the one-argument ValueCallback, with the byte opcode
 * choosing how input is cast and what comes back. Opcode 0 passes the supplied number as a float
 * to a FloatTarget. Opcodes 2, 3 and 4 return the supplier's own value, and the other branches
 * call it and return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionHandler implements ValueCallback {

    public final byte opcode;
    public final Function0 payload;

    public ActionHandler(Function0 supplier, byte opcode) {
        this.opcode = opcode;
        this.payload = supplier;
    }

    @Override
    public Object invoke(Object input) {
        byte opcode = this.opcode;
        Unit unit = Unit.INSTANCE;
        Function0 payload = this.payload;
        switch (opcode) {
            case 0:
                ((FloatTarget) input).accept(
                        ((Number) payload.invoke()).floatValue());
                return unit;
            case 1:
                EventData ev = (EventData) input;
                payload.invoke();
                return unit;
            case 2:
                SqlDatabase db = (SqlDatabase) input;
                db.getClass();
                return payload.invoke();
            case 3:
                input.getClass();
                return payload.invoke();
            case 4:
                RenderContext rc = (RenderContext) input;
                // Opcode 4 casts the supplied value to Offset, so a supplier that returns another
                // type fails here with ClassCastException.
                return (Offset) payload.invoke();
            case 5:
                ((Boolean) input).booleanValue();
                payload.invoke();
                return unit;
            default:
                ((Boolean) input).booleanValue();
                // The default branch is the only one that checks payload for null; with a null
                // supplier it skips the call.
                if (payload != null) payload.invoke();
                return unit;
        }
    }
}
