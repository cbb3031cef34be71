/*
 * Stateless serializable route object with a shared INSTANCE: every OnboardingDestination equals
 * every other, all share one hash code, toString gives "Onboarding", and serializer() returns
 * whatever the lazy field holds.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class OnboardingDestination {
    public static final OnboardingDestination INSTANCE = new OnboardingDestination();

    /**
     * serializer() reads this value on every call. It is built from RouteSerializerFactory with
     * LazyThreadSafetyMode.PUBLICATION.
     */
    public static final Lazy serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new RouteSerializerFactory((byte) 22));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // With no instance fields, the type test alone decides equality.
        if (!(other instanceof OnboardingDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // One constant for all instances, as equals requires.
        return 484991045;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "Onboarding";
    }
}
