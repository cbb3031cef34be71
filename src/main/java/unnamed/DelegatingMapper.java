/*
 * A modifier element that stands alone: foldIn applies the operation once to this, and all tests
 * only this.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

public interface DelegatingMapper extends Modifier.Element {

    @Override
    default Object foldIn(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    default boolean all(kotlin.jvm.functions.Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }
}
