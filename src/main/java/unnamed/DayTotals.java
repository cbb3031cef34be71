/*
 * Immutable pair of nullable Double totals with value-based equals, hashCode and toString.
 */
package unnamed;

public final class DayTotals {
    public final Double activeKcal;
    public final Double distanceMetres;

    public DayTotals(Double d, Double d2) {
        this.activeKcal = d;
        this.distanceMetres = d2;
    }

    @Override
    public final String toString() {
        // Concatenation prints a missing total as null, for example DayTotals(activeKcal=null,
        // distanceMetres=1200.0).
        return "DayTotals(activeKcal=" + this.activeKcal + ", distanceMetres=" + this.distanceMetres + ")";
    }

    @Override
    public final int hashCode() {
        // A null field hashes as 0. Two nulls give 0, and (2.0, null) gives 31 times the hash of
        // 2.0.
        return (this.activeKcal == null ? 0 : this.activeKcal.hashCode()) * 31 + (this.distanceMetres != null ? this.distanceMetres.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DayTotals)) {
            return false;
        }
        DayTotals dayTotals = (DayTotals) obj;
        if (!CloseableUtils.equalsNullable(this.activeKcal, dayTotals.activeKcal)) {
            return false;
        }
        if (!CloseableUtils.equalsNullable(this.distanceMetres, dayTotals.distanceMetres)) {
            return false;
        }
        return true;
    }
}
