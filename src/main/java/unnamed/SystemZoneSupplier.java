package unnamed;

import java.time.ZoneId;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Returns the system default zone on every call instead of caching it. A default changed later is
 * therefore picked up.
 */
public final class SystemZoneSupplier extends FunctionReferenceImpl implements Supplier2 {
    public static final int index = 0;

    static {
        new SystemZoneSupplier(0, ZoneId.class, "systemDefault", "systemDefault()Ljava/time/ZoneId;", 0);
    }

    public SystemZoneSupplier(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // unnamed.Supplier2
    public final Object invoke() {
        return ZoneId.systemDefault();
    }
}
