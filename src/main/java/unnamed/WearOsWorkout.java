/*
 * Value object for one Wear OS workout: start and end instants, an exercise type code, optional
 * steps, distance and ascent, and lists of pauses and route points. equals, hashCode and toString
 * cover all eight fields.
 */
package unnamed;

import java.time.Instant;
import java.util.ArrayList;

public final class WearOsWorkout {
    public final Double ascentMetres;
    public final int exerciseType;
    public final Integer steps;
    public final Instant end;
    public final Integer distanceMetres;
    public final ArrayList pauses;
    public final Instant start;
    public final ArrayList route;

    /**
     * Nothing is null-checked here; a null start, end or list makes equals or hashCode throw
     * NullPointerException.
     */
    public WearOsWorkout(Instant start, Instant end, int exerciseType, Integer steps, Integer distanceMetres, Double ascentMetres, ArrayList pauses, ArrayList route) {
        this.start = start;
        this.end = end;
        this.exerciseType = exerciseType;
        this.steps = steps;
        this.distanceMetres = distanceMetres;
        this.ascentMetres = ascentMetres;
        this.pauses = pauses;
        this.route = route;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof WearOsWorkout) {
            WearOsWorkout wearOsWorkout = (WearOsWorkout) other;
            // Start is compared first, then the other fields in order; steps, distance and ascent
            // may be null and are compared with Objects.equals.
            if (this.start.equals(wearOsWorkout.start)) {
                // The pauses and route lists compare element by element in order, so the same
                // points in a different order are not equal.
                return this.end.equals(wearOsWorkout.end) && this.exerciseType == wearOsWorkout.exerciseType && java.util.Objects.equals(this.steps, wearOsWorkout.steps) && java.util.Objects.equals(this.distanceMetres, wearOsWorkout.distanceMetres) && java.util.Objects.equals(this.ascentMetres, wearOsWorkout.ascentMetres) && this.pauses.equals(wearOsWorkout.pauses) && this.route.equals(wearOsWorkout.route);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes start, end and exercise type with multiplier 31; each nullable metric then adds 0
        // when absent, and pauses and route are folded in last.
        int base = HashUtil.hashInt(this.exerciseType, FloatMath.hashObject(this.end, this.start.hashCode() * 31, 31), 31);
        Integer num = this.steps;
        int withSteps = (base + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.distanceMetres;
        int withDistance = (withSteps + (num2 == null ? 0 : num2.hashCode())) * 31;
        Double d = this.ascentMetres;
        return this.route.hashCode() + ((this.pauses.hashCode() + ((withDistance + (d != null ? d.hashCode() : 0)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Null metrics print as "null" through string concatenation.
        return "WearOsWorkout(start=" + this.start + ", end=" + this.end + ", exerciseType=" + this.exerciseType + ", steps=" + this.steps + ", distanceMetres=" + this.distanceMetres + ", ascentMetres=" + this.ascentMetres + ", pauses=" + this.pauses + ", route=" + this.route + ")";
    }
}
