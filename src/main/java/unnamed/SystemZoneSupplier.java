/*
 * A Kotlin function reference to ZoneId.systemDefault. invoke asks for the JVM default zone on
 * each call, so a changed default is seen by the next call.
 */
package unnamed;

import java.time.ZoneId;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function0;

public final class SystemZoneSupplier extends FunctionReferenceImpl implements Function0 {
    public static final int index = 0;

    static {
        new SystemZoneSupplier(0, ZoneId.class, "systemDefault", "systemDefault()Ljava/time/ZoneId;", 0);
    }

    public SystemZoneSupplier(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ZoneId.systemDefault();
    }
}
