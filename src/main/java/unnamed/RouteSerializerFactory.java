package unnamed;

import java.lang.annotation.Annotation;
import kotlin.jvm.functions.Function0;

/**
 * The serializers of the onboarding routes (LocalDefaultsProvider's kinds 3 and 22, moved here):
 * kind 3 is HealthConnectSetup's, kind 22 OnboardingDestination's. Each route builds it lazily
 * for its serializer().
 */
public final class RouteSerializerFactory implements Function0 {
    public final byte kind;

    public RouteSerializerFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                // Each destination serializer pairs the serial name with the singleton destination
                // and carries no annotations.
                return new kotlinx.serialization.internal.ObjectSerializer("example.openwatch.navigation.HealthConnectSetup", HealthConnectSetup.INSTANCE, new Annotation[0]);
            case 22:
                return new kotlinx.serialization.internal.ObjectSerializer("example.openwatch.navigation.Onboarding", OnboardingDestination.INSTANCE, new Annotation[0]);
            default:
                throw new IllegalArgumentException("RouteSerializerFactory kind " + this.kind);
        }
    }
}
