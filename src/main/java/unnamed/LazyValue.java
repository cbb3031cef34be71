/*
 * Computes its value on the first getValue call through initializer, then caches the result and
 * drops the initializer.
 */
package unnamed;

import java.io.Serializable;

public final class LazyValue implements LazyContract, Serializable {
    public Object value;
    public FlowSource initializer;

    @Override
    public Object getValue() {
        Object current = this.value;
        // UNINITIALIZED_VALUE marks a value not yet computed; once computed, even a null result is
        // cached.
        if (current != kotlin.UNINITIALIZED_VALUE.INSTANCE) {
            return current;
        }
        FlowSource r = this.initializer;
        // Throws NullPointerException when no initializer is set.
        r.getClass();
        Object computed = r.invoke();
        this.value = computed;
        this.initializer = null;
        return computed;
    }

    @Override
    public String toString() {
        // Does not trigger computation; reports the uninitialized state instead.
        return this.value != kotlin.UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
