/*
 * NavDestination subclass whose equality is stricter: equal objects must both be TypedWrapper and
 * also equal as NavDestinations.
 */
package unnamed;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;

public final class TypedWrapper extends NavDestination {

    public TypedWrapper(Navigator<? extends NavDestination> type) {
        super(type);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj
                || obj != null && obj instanceof TypedWrapper && super.equals(obj);
    }

    @Override
    public int hashCode() {
        // 961 times the superclass hash, so objects that are equal here still hash alike.
        return 31 * 31 * super.hashCode();
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
