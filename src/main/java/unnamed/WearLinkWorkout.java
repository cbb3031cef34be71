/*
 * An immutable workout record: start and end times, an exercise type code, optional steps,
 * distance and ascent, and pause and route lists that must not be null. copy rebuilds a record and
 * replaces distance, pauses and route unless mask bits say to keep them. equals, hashCode and
 * toString cover all eight fields.
 */
package unnamed;

import java.util.List;

public final class WearLinkWorkout {
    public final long startMillis;
    public final long endMillis;
    public final int exerciseType;
    public final Integer steps;
    public final Integer distanceMetres;
    public final Integer ascentDecimetres;
    public final List pauses;
    public final List route;

    public WearLinkWorkout(long startMillis, long endMillis, int exerciseType, Integer steps, Integer distanceMetres,
                           Integer ascentDecimetres, List pauses, List route) {
        // getClass makes a null list throw NullPointerException; the three Integer values may be
        // null.
        pauses.getClass();
        route.getClass();
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.exerciseType = exerciseType;
        this.steps = steps;
        this.distanceMetres = distanceMetres;
        this.ascentDecimetres = ascentDecimetres;
        this.pauses = pauses;
        this.route = route;
    }

    // Copies the workout; a set bit in mask keeps the existing distance, pauses or route instead of the given one.
    public static WearLinkWorkout copy(WearLinkWorkout workout, Integer distanceMetres, List pauses, List route, int mask) {
        long startMillis = workout.startMillis;
        long endMillis = workout.endMillis;
        int exerciseType = workout.exerciseType;
        // Start, end, type, steps and ascent are always copied from the source record.
        Integer steps = workout.steps;
        // Mask 0xC0 keeps the old pauses and route but takes the given distance, even a null one.
        // Mask 0 takes all three arguments, so a null pauses or route then throws at the checks
        // below.
        Integer newDistance = (mask & 0x10) != 0 ? workout.distanceMetres : distanceMetres;
        Integer ascentDecimetres = workout.ascentDecimetres;
        List newPauses = (mask & 0x40) != 0 ? workout.pauses : pauses;
        List newRoute = (mask & 0x80) != 0 ? workout.route : route;
        workout.getClass();
        newPauses.getClass();
        newRoute.getClass();
        return new WearLinkWorkout(startMillis, endMillis, exerciseType, steps, newDistance, ascentDecimetres, newPauses,
                newRoute);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WearLinkWorkout)) {
            return false;
        }
        WearLinkWorkout other = (WearLinkWorkout) o;
        // Primitive fields are compared directly, and boxed values and lists through ot1.p.
        if (startMillis != other.startMillis) {
            return false;
        }
        if (endMillis != other.endMillis) {
            return false;
        }
        if (exerciseType != other.exerciseType) {
            return false;
        }
        if (!ot1.p(steps, other.steps)) {
            return false;
        }
        if (!ot1.p(distanceMetres, other.distanceMetres)) {
            return false;
        }
        if (!ot1.p(ascentDecimetres, other.ascentDecimetres)) {
            return false;
        }
        if (!ot1.p(pauses, other.pauses)) {
            return false;
        }
        if (!ot1.p(route, other.route)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int c = g21.c(Long.hashCode(startMillis) * 31, 31, this.endMillis);
        int b = g21.b(this.exerciseType, c, 31);
        Integer d = this.steps;
        // Each nullable Integer adds 0 when it is null, before the running value is multiplied by
        // 31.
        int i = (b + (d == null ? 0 : d.hashCode())) * 31;
        Integer e = this.distanceMetres;
        int i1 = (i + (e == null ? 0 : e.hashCode())) * 31;
        Integer f = this.ascentDecimetres;
        int e1 = g21.e((i1 + (f != null ? f.hashCode() : 0)) * 31, 31, pauses);
        // route needs no null check, because construction rejects a null list.
        return route.hashCode() + e1;
    }

    @Override
    public final String toString() {
        // Missing optional values print as null.
        return "WearLinkWorkout(startMillis=" + startMillis + ", endMillis=" + endMillis + ", exerciseType="
                + exerciseType + ", steps=" + steps + ", distanceMetres=" + distanceMetres + ", ascentDecimetres="
                + ascentDecimetres + ", pauses=" + pauses + ", route=" + route + ")";
    }
}
