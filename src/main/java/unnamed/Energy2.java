/*
 * Represents an energy as an amount in a unit, comparing, equating and hashing through base units
 * (amount times the unit's factor), with a same-unit shortcut. A static table holds one
 * zero-valued instance per unit in enum order, and toKilocalories gives a kilocalorie figure.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class Energy2 implements Comparable {
    /**
     * Shared EnergyCompanion instance created when the class loads.
     */
    public static final EnergyCompanion UNIT_ORDER = new EnergyCompanion();
    public static final LinkedHashMap ZERO_BY_UNIT;
    public final double amount;
    public final EnergyUnit unit;

    static {
        EnergyUnit[] values = EnergyUnit.values();
        int capacity = CapacityUtils.mapCapacity(values.length);
        // Capacity from CapacityUtils.mapCapacity for the unit count, raised to at least 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        for (EnergyUnit energyUnit : values) {
            linkedHashMap.put(energyUnit, new Energy2(0.0d, energyUnit));
        }
        ZERO_BY_UNIT = linkedHashMap;
    }

    public Energy2(double d, EnergyUnit energyUnit) {
        this.amount = d;
        this.unit = energyUnit;
    }

    public final double toBaseUnits() {
        return this.unit.getBaseFactor() * this.amount;
    }

    /**
     * A value already in KILOCALORIES is returned as stored; any other unit goes through base
     * units divided by 1000, so a base value of 250000.0 gives 250.0.
     */
    public final double toKilocalories() {
        KilocaloriesUnit kilocalories = EnergyUnit.KILOCALORIES;
        if (this.unit == kilocalories) {
            return this.amount;
        }
        return toBaseUnits() / 1000.0;
    }

    @Override
    public int compareTo(Object obj) {
        Energy2 energy = (Energy2) obj;
        // Same unit compares raw amounts, so no factor rounding enters; different units compare
        // their base values.
        if (this.unit == energy.unit) {
            return Double.compare(this.amount, energy.amount);
        }
        return Double.compare(toBaseUnits(), energy.toBaseUnits());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Energy2)) {
            return false;
        }
        Energy2 energy = (Energy2) obj;
        if (this.unit == energy.unit) {
            return this.amount == energy.amount;
        }
        return toBaseUnits() == energy.toBaseUnits();
    }

    @Override
    public int hashCode() {
        // Hashes the base-unit value, so equal energies in different units hash alike, as equals
        // requires.
        return Double.hashCode(toBaseUnits());
    }

    @Override
    public String toString() {
        String title = this.unit.getTitle();
        return this.amount + " " + title;
    }
}
