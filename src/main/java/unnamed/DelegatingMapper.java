package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Acts as a single element: folding applies the operation once, to this element, and the predicate
 * is tested only on it.
 */
public interface DelegatingMapper extends Modifier2 {

    @Override
    default Object foldIn(Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    default boolean all(ValueCallback predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
