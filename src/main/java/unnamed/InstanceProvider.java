package unnamed;

import javax.inject.Provider;

/**
 * A provider of one binding, as the component's factories hand them out (javax.inject).
 */
public interface InstanceProvider extends Provider<Object> {
}
