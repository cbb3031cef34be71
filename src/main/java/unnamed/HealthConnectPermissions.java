/*
 * Wraps a set as a value object whose equality, hash and text all follow the wrapped set.
 */
package unnamed;

import java.util.Set;

public final class HealthConnectPermissions {
    public final Set permissions;

    public HealthConnectPermissions(Set set) {
        this.permissions = set;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HealthConnectPermissions)) {
            return false;
        }
        // Two instances are equal when their sets hold the same elements, whatever the set
        // implementations; a null set makes this throw.
        return this.permissions.equals(((HealthConnectPermissions) other).permissions);
    }

    public final int hashCode() {
        return this.permissions.hashCode();
    }

    public final String toString() {
        return "HealthConnect(permissions=" + this.permissions + ")";
    }
}
