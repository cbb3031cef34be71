/*
 * Zero-argument function reference that returns Instant.now() each time it is called.
 */
package unnamed;

import java.time.Instant;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class InstantNowReference extends FunctionReferenceImpl implements Function0 {
    public static final int INSTANCE_ID;

    static {
        INSTANCE_ID = 0;
        new InstantNowReference(0, Instant.class, "now", "now()Ljava/time/Instant;", 0);
    }

    /**
     * Passes the reflection metadata straight to FunctionReferenceImpl.
     */
    public InstantNowReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Instant.now();
    }
}
