package unnamed;

/**
 * Single-argument callback; implementations with no result return Unit.INSTANCE.
 */
public interface ValueCallback extends BaseFunction {
    Object invoke(Object value);
}
