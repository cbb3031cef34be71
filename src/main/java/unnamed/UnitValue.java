/*
 * Quantity made of an amount and a unit, compared, equated and hashed through its value scaled to
 * a standard base. Two values in the same unit compare their amounts directly. Values in mixed
 * units compare their scaled values, so amount 1 in a unit of scale 1000 equals amount 1000 in a
 * unit of scale 1. A static table holds one zero-valued instance per unit.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Locale;

public final class UnitValue implements Comparable
{
    public static final UnitValueCompanion Companion = new UnitValueCompanion();
    public static final LinkedHashMap UNITS;

    static
    {
        ValueUnit[] units = ValueUnit.values();
        int capacity;
        // The capacity comes from CapacityUtils and is raised to 16 when it is lower.
        LinkedHashMap map = new LinkedHashMap(
            (capacity = CapacityUtils.mapCapacity(units.length)) < 16 ? 16 : capacity
        );
        for (ValueUnit valueUnit : units)
        {
            // Insertion follows values() order, so iterating the table follows the units'
            // declaration order.
            map.put(valueUnit, new UnitValue(0.0, valueUnit));
        }
        UNITS = map;
    }

    public final double amount;
    public final ValueUnit unit;

    public UnitValue(double amount, ValueUnit unit)
    {
        this.amount = amount;
        this.unit = unit;
    }

    /**
     * Scale times amount: amount 2.5 in a unit of scale 1000 gives 2500.0.
     */
    public final double toStandard()
    {
        return unit.scale() * amount;
    }

    @Override
    public final int compareTo(Object o)
    {
        UnitValue other = (UnitValue) o;
        // getClass makes a null argument throw NullPointerException.
        other.getClass();

        if (unit == other.unit)
        {
            return Double.compare(amount, other.amount);
        }

        return Double.compare(toStandard(), other.toStandard());
    }

    @Override
    public final boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof UnitValue))
        {
            return false;
        }

        UnitValue other = (UnitValue) o;

        ValueUnit otherUnit = other.unit;
        if (unit == otherUnit)
        {
            return amount == other.amount;
        }

        // Mixed units are equal only when their scaled doubles match exactly, so rounding in the
        // multiplication can make near-equal quantities unequal.
        return toStandard() == other.toStandard();
    }

    @Override
    public final int hashCode()
    {
        // The hash is taken from the scaled value, the same quantity that cross-unit equality
        // compares.
        return Double.hashCode(toStandard());
    }

    @Override
    public final String toString()
    {
        // Locale.ROOT keeps the lowercase name independent of the device's default locale.
        String name = unit.name().toLowerCase(Locale.ROOT);
        name.getClass();
        // For example, amount 2.5 in a unit named KILO prints "2.5 kilo".
        return amount + " " + name;
    }
}
