/*
 * Zero-argument function object for Instant.now; invoke returns a fresh current instant from the
 * system clock on each call, and the static block builds one instance without keeping it.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.functions.Function0;

public final class InstantNowFunction extends FunctionRef implements Function0 {
    public static final int DEFAULT_ARITY = 0;

    static {
        new InstantNowFunction(0, Instant.class, "now", "now()Ljava/time/Instant;", 0);
    }

    public InstantNowFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Instant.now();
    }
}
