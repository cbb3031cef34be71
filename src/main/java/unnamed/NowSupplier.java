/*
 * Zero-argument function reference to Instant.now, shared as NOW. Each invoke reads the system
 * clock afresh.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.functions.Function0;

public final class NowSupplier extends FunctionRef implements Function0 {
    public static final NowSupplier NOW;

    static {
        // Passes Instant.class, the name "now" and its JVM method descriptor to FunctionRef.
        NowSupplier NowSupplier = new NowSupplier(0, Instant.class, "now", "now()Ljava/time/Instant;", 0);
        NOW = NowSupplier;
    }

    public NowSupplier(int i, Class cls, String s, String s2, int i2) {
        super(i, cls, s, s2, i2);
    }

    @Override 
    public final Object invoke() {
        return Instant.now();
    }
}
