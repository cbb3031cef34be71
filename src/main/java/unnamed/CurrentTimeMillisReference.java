/*
 * Zero-argument function reference that returns System.currentTimeMillis() boxed as a Long.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class CurrentTimeMillisReference extends FunctionReferenceImpl implements Function0 {
    /**
     * Shared instance; the metadata records arity 0, owner System and the JVM signature of
     * currentTimeMillis.
     */
    public static final CurrentTimeMillisReference INSTANCE = new CurrentTimeMillisReference(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
