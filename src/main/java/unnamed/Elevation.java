/*
 * Immutable pair of elevation gain and loss, compared by value.
 */
package unnamed;

public final class Elevation {
    public final double gain;
    public final double loss;

    public Elevation(double gain, double loss) {
        this.gain = gain;
        this.loss = loss;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Elevation)) return false;
        Elevation other = (Elevation)obj;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. hashCode uses
        // Double.hashCode, so equal objects hash alike.
        if (Double.compare(this.gain, other.gain) != 0) return false;
        return Double.compare(this.loss, other.loss) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.gain) * 31 + Double.hashCode(this.loss);
    }

    @Override
    public final String toString() {
        return "Elevation(gain=" + this.gain + ", loss=" + this.loss + ")";
    }
}
