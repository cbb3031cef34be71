/*
 * A Kotlin function reference exposing ZoneId.systemDefault as a Function0. Each invoke reads the
 * current default zone, so later changes to the default are seen.
 */
package unnamed;

import java.time.ZoneId;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class SystemDefaultZoneProvider extends FunctionReferenceImpl implements Function0 {
    /**
     * The arity, owner, name and JVM signature describe the referenced static method to Kotlin's
     * reflection support.
     */
    public static final SystemDefaultZoneProvider INSTANCE = new SystemDefaultZoneProvider(0, ZoneId.class, "systemDefault", "systemDefault()Ljava/time/ZoneId;", 0);

    @Override
    public final Object invoke() {
        return ZoneId.systemDefault();
    }

    public SystemDefaultZoneProvider(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
