/*
 * Lifecycle-callback interface whose default provider is xm0.c unless an implementer overrides it.
 */
package unnamed;

public interface ga2 extends LifecycleCallbacks {
    default WeightScaleUtils getDefaultProvider() {
        return xm0.c;
    }
}
