/*
 * Value holding a consent status and a route path. The no-argument constructor gives the empty
 * state: status NO_DATA with an empty path.
 */
package unnamed;

import kotlin.collections.EmptyList;
import java.util.List;

public final class ExerciseRouteData {
    public final DataConsentState status;
    public final List path;

    public ExerciseRouteData() {
        this.status = DataConsentState.NO_DATA;
        this.path = EmptyList.INSTANCE;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExerciseRouteData)) {
            return false;
        }
        ExerciseRouteData ExerciseRouteData = (ExerciseRouteData) obj;
        // Two instances are equal only if they have the same status and lists that are equal
        // element by element.
        return this.status == ExerciseRouteData.status && this.path.equals(ExerciseRouteData.path);
    }

    public int hashCode() {
        return this.path.hashCode() + (this.status.hashCode() * 31);
    }

    public String toString() {
        // The path is printed under the label "points", not "path".
        return "ExerciseRouteData(status=" + this.status + ", points=" + this.path + ')';
    }
}
