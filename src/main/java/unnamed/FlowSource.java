package unnamed;

/**
 * Kotlin's Function0 under the name these files use; get() is the spelling some callers use. It
 * is a Supplier2, the other name for the same function type, so one object serves both.
 */
public interface FlowSource<R> extends Supplier2<R> {
}
