/*
 * Named measurement with a byte type code, a min and max range and a cadence flag.
 */
package unnamed;

public final class NamedMeasurement {
    public final boolean cadence;
    public final String label;
    public final double max;
    public final double min;
    public final byte type;
    public final boolean valid;

    public NamedMeasurement(String label, int type, double min, double max, boolean cadence) {
        this.label = label;
        // Narrowed to a byte, so codes above 127 wrap: 200 is stored as -56.
        this.type = (byte) type;
        this.min = min;
        this.max = max;
        this.cadence = cadence;
        // Always true from this constructor.
        this.valid = true;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
