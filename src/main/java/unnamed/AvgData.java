/*
 * Mutable accumulator of a count and a total. equals and hashCode read both fields, so changing
 * either one after storing an instance in a hash-based collection changes its hash.
 */
package unnamed;

public final class AvgData {
    public int count = 0;
    public double total = 0.0d;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AvgData)) {
            return false;
        }
        AvgData avgData = (AvgData) obj;
        if (this.count != avgData.count) {
            return false;
        }
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
        return Double.compare(this.total, avgData.total) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.total) + (Integer.hashCode(this.count) * 31);
    }

    @Override
    public final String toString() {
        return "AvgData(count=" + this.count + ", total=" + this.total + ")";
    }
}
