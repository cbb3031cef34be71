/*
 * Function that reads the current value from its ValueSource and passes it to the ValueSink it is
 * invoked with, returning Unit.
 */
package unnamed;

import kotlin.Unit;

public final class SwitchedEmitter implements SingleArgFunction {
    public final ValueSource $flags;
    public final byte kind;

    public SwitchedEmitter(ValueSource valueSource, byte b) {
        this.kind = b;
        this.$flags = valueSource;
    }

    @Override
    public final Object invoke(Object obj) {
        // All three branches do the same work, so the kind byte does not change the result; any
        // kind other than 0 or 1 takes the default branch.
        switch (this.kind) {
            case 0:
                ValueSink sink = (ValueSink) obj;
                Object value = this.$flags.current();
                sink.setValue(value);
                return Unit.INSTANCE;
            case 1:
                ValueSink sink2 = (ValueSink) obj;
                Object value2 = this.$flags.current();
                sink2.setValue(value2);
                return Unit.INSTANCE;
            default:
                ValueSink sink3 = (ValueSink) obj;
                Object value3 = this.$flags.current();
                sink3.setValue(value3);
                return Unit.INSTANCE;
        }
    }
}
