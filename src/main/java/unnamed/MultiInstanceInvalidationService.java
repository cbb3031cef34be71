/*
 * Binder interface exposing only its descriptor, a dotted Room interface name built at load time.
 */
package unnamed;

import android.os.IInterface;

public interface MultiInstanceInvalidationService extends IInterface {
    public static final String DESCRIPTOR = "androidx$room$IMultiInstanceInvalidationService".replace('$', '.');
}
