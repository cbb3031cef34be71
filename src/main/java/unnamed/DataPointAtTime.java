/*
 * Mutable value holding one float sample and its timestamp, with equality, hashing and text form
 * over both fields.
 */
package unnamed;

public final class DataPointAtTime {

    public long time;


    public float dataPoint;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) other;
        if (this.time != dataPointAtTime.time) {
            return false;
        }
        // Float.compare treats two NaN samples as equal and tells 0.0 from -0.0, which matches
        // Float.hashCode, so equal objects always hash alike.
        return Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.dataPoint) + Long.hashCode(this.time) * 31;
    }

    @Override
    public final String toString() {
        return "DataPointAtTime(time=" + this.time + ", dataPoint=" + this.dataPoint + ')';
    }
}
