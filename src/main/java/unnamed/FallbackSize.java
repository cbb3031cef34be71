package unnamed;

import kotlin.jvm.functions.Function1;

/** The identity key selector: a flow's distinct-by step compares the values themselves. */
public final class FallbackSize implements Function1<Object, Object> {
    public final byte kind;

    public FallbackSize(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
