package unnamed;

/**
 * Single-argument callback; implementations with no result return Unit.INSTANCE.
 */
public interface ValueCallback extends kotlin.jvm.functions.Function1 {
    Object invoke(Object value);
}
