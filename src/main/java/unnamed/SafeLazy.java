/*
 * Holds a value computed once from an initializer. getValue returns field i as soon as it differs
 * from the UninitializedMarker sentinel. Otherwise it calls the initializer's getZone and
 * publishes the result through a compare-and-set on i. The thread whose store wins drops the
 * initializer, and a thread that loses returns the value already stored.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import kotlin.jvm.functions.Function0;

public final class SafeLazy implements nx1, Serializable {
    public volatile Function0 initializer;
    // looked up by name through VALUE_UPDATER
    public volatile Object i;

    public static final AtomicReferenceFieldUpdater VALUE_UPDATER;

    static {
        VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeLazy.class, Object.class, "i");
    }

    @Override
    public final Object getValue() {
        Object value = this.i;
        UninitializedMarker sentinel = UninitializedMarker.UNINITIALIZED;

        if (value != sentinel) {
            return value;
        }

        Function0 init = this.initializer;
        if (init != null) {
            Object result = init.getZone();
            // The loop retries only while i still holds the sentinel. Once another thread's store
            // lands first, the loop exits and the value that thread stored is returned below,
            // discarding this thread's result.
            do {
                if (VALUE_UPDATER.compareAndSet(this, sentinel, result)) {
                    this.initializer = null;
                    return result;
                }
            } while (VALUE_UPDATER.get(this) == sentinel);
        }
        return this.i;
    }

    @Override
    public final String toString() {
        Object value = this.i;
        UninitializedMarker sentinel = UninitializedMarker.UNINITIALIZED;

        if (value != sentinel) {
            return String.valueOf(getValue());
        } else {
            return "Lazy value not initialized yet.";
        }
    }
}
