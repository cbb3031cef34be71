/*
 * Zero-argument function whose result is chosen by a type byte. Code 0 gives Unit, 1 a monotonic
 * millisecond count, 2 true, and any other code throws IllegalStateException.
 */
package unnamed;

import kotlin.Unit;
import androidx.work.Worker;
import kotlin.jvm.functions.Function0;

public final class ResolverSupplier implements Function0 {
    public final byte type;

    /**
     * The worker is not kept, and type 3 makes every invoke throw.
     */
    public ResolverSupplier(Worker worker) {
        this.type = 3;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Divides nanoseconds down to milliseconds; for example, 5,000,000,000 ns gives
                // 5000.
                return Long.valueOf(System.nanoTime() / 1000000L);
            case 2:
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for `getForegroundInfo()`");
        }
    }

    public ResolverSupplier(byte type) {
        this.type = type;
    }
}
