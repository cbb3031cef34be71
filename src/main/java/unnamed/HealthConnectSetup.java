/*
 * Stateless serializable marker shared as one INSTANCE. Every HealthConnectSetup equals every
 * other, hashes to the same constant and prints its class name. Its serializer comes from
 * RouteSerializerFactory through a PUBLICATION lazy, so concurrent first calls may each run the
 * factory, but all of them see one published value.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class HealthConnectSetup {
    public static final HealthConnectSetup INSTANCE;
    public static final Lazy serializerLazy;

    static {
        HealthConnectSetup exercise = new HealthConnectSetup();
        INSTANCE = exercise;
        RouteSerializerFactory provider = new RouteSerializerFactory((byte)3);
        serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, provider);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof HealthConnectSetup ? true : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1797251161;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "HealthConnectSetup";
    }

}
