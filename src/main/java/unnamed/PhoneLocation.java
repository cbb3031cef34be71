/*
 * Immutable value record of one location fix: coordinates, altitude, timestamp, accuracies,
 * bearing and speed. Equality compares every field, and the hash folds every field in the same
 * order, so equal records produce the same hash.
 */
package unnamed;

import java.time.Instant;

public final class PhoneLocation {
    public final double latitude;
    public final double longitude;
    public final double altitudeMeters;
    public final Instant time;
    public final float horizontalAccuracyMeters;
    public final float verticalAccuracyMeters;
    public final float bearingDegrees;
    public final float speedMetersPerSecond;

    /**
     * Values are stored as given with no range checks, so for example a bearing of 400 or a
     * negative speed is kept.
     */
    public PhoneLocation(double latitude, double longitude, double altitudeMeters, Instant time, float horizontalAccuracyMeters, float verticalAccuracyMeters, float bearingDegrees, float speedMetersPerSecond) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitudeMeters = altitudeMeters;
        this.time = time;
        this.horizontalAccuracyMeters = horizontalAccuracyMeters;
        this.verticalAccuracyMeters = verticalAccuracyMeters;
        this.bearingDegrees = bearingDegrees;
        this.speedMetersPerSecond = speedMetersPerSecond;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PhoneLocation)) {
            return false;
        }
        PhoneLocation otherLocation = (PhoneLocation) other;
        // Doubles and floats are compared with compare rather than ==, so two NaN values count as
        // equal while 0.0 and -0.0 do not, matching Double.hashCode and Float.hashCode; a null
        // time makes this throw, because time.equals is called on it.
        return Double.compare(this.latitude, otherLocation.latitude) == 0 &&
                Double.compare(this.longitude, otherLocation.longitude) == 0 &&
                Double.compare(this.altitudeMeters, otherLocation.altitudeMeters) == 0 &&
                this.time.equals(otherLocation.time) &&
                Float.compare(this.horizontalAccuracyMeters, otherLocation.horizontalAccuracyMeters) == 0 &&
                Float.compare(this.verticalAccuracyMeters, otherLocation.verticalAccuracyMeters) == 0 &&
                Float.compare(this.bearingDegrees, otherLocation.bearingDegrees) == 0 &&
                Float.compare(this.speedMetersPerSecond, otherLocation.speedMetersPerSecond) == 0;
    }

    public final int hashCode() {
        // The hash starts from the latitude hash, then each later field is mixed in with a
        // multiplier of 31 in declaration order, ending by adding the speed hash.
        int hash = Double.hashCode(this.latitude);
        return Float.hashCode(this.speedMetersPerSecond) +
                FloatMath.mixFloat(this.bearingDegrees,
                        FloatMath.mixFloat(this.verticalAccuracyMeters,
                                FloatMath.mixFloat(this.horizontalAccuracyMeters,
                                        FloatMath.mixObject(this.time,
                                                HashUtil.mixDouble(this.altitudeMeters,
                                                        HashUtil.mixDouble(this.longitude, hash * 31, 31),
                                                        31), 31), 31), 31), 31);
    }

    /**
     * Prints every field in declaration order under a label that differs from the class name.
     */
    public final String toString() {
        return "GarminPhoneLocation(latitude=" + this.latitude + ", longitude=" + this.longitude + ", altitudeMeters=" + this.altitudeMeters + ", time=" + this.time + ", horizontalAccuracyMeters=" + this.horizontalAccuracyMeters + ", verticalAccuracyMeters=" + this.verticalAccuracyMeters + ", bearingDegrees=" + this.bearingDegrees + ", speedMetersPerSecond=" + this.speedMetersPerSecond + ")";
    }
}
