package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument callback; implementations with no result return Unit.INSTANCE.
 */
public interface ValueCallback extends Function1<Object, Object> {
    Object invoke(Object value);

    /** invoke for its effect; accept is the spelling some callers use. */
    default void accept(Object value) {
        invoke(value);
    }
}
