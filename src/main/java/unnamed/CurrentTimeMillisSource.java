/*
 * A shared, argument-free function reference to System.currentTimeMillis that serves as a
 * FlowSource; each invoke reads the wall clock and returns the value boxed as a Long.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class CurrentTimeMillisSource extends FunctionReferenceImpl implements FlowSource {
    public static final CurrentTimeMillisSource INSTANCE = new CurrentTimeMillisSource(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    public CurrentTimeMillisSource(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(System.currentTimeMillis());
    }
}
