/*
 * Represents a distance as an amount in a unit, comparing, equating and hashing values through
 * base units (amount times the unit's factor), with a same-unit shortcut that skips the
 * conversion. A static table holds one zero-valued instance per unit, in the unit enum's order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Distance implements Comparable {
    public static final LinkedHashMap ZERO_BY_UNIT;
    public final double amount;
    public final DistanceUnit unit;

    static {
        DistanceUnit[] values = DistanceUnit.values();
        int capacity = CapacityUtils.mapCapacity(values.length);
        // Capacity comes from CapacityUtils.mapCapacity for the unit count but is raised to at
        // least 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (DistanceUnit distanceUnit : values) {
            linkedHashMap.put(distanceUnit, new Distance(0.0d, distanceUnit));
        }
        ZERO_BY_UNIT = linkedHashMap;
    }

    public Distance(double d, DistanceUnit distanceUnit) {
        this.amount = d;
        this.unit = distanceUnit;
    }

    /**
     * Example: a unit factor of 1000 and an amount of 2.5 give 2500.0 base units.
     */
    public final double toBaseUnits() {
        return this.unit.getBaseFactor() * this.amount;
    }

    @Override
    public int compareTo(Object obj) {
        Distance distance = (Distance) obj;
        // With equal units the raw amounts are compared directly, so no multiplication rounding
        // enters the result.
        if (this.unit == distance.unit) {
            return Double.compare(this.amount, distance.amount);
        }
        return Double.compare(toBaseUnits(), distance.toBaseUnits());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Distance)) {
            return false;
        }
        Distance distance = (Distance) obj;
        if (this.unit == distance.unit) {
            return this.amount == distance.amount;
        }
        return toBaseUnits() == distance.toBaseUnits();
    }

    @Override
    public int hashCode() {
        // Hashes the base-unit value, so two equal values given in different units hash alike, as
        // equals requires.
        return Double.hashCode(toBaseUnits());
    }

    @Override
    public String toString() {
        String title = this.unit.getTitle();
        return this.amount + " " + title;
    }
}
