/*
 * Immutable location sample with an Instant, latitude and longitude, and optional altitude and
 * accuracy in metres, compared, hashed and printed over all five fields.
 */
package unnamed;

import java.time.Instant;

public final class WearOsWorkoutPoint {
    public final Instant time;
    public final double latitude;
    public final double longitude;
    public final Double altitudeMetres;
    public final Double accuracyMetres;

    public WearOsWorkoutPoint(Instant instant, double d, double d2, Double d3, Double d4) {
        this.time = instant;
        this.latitude = d;
        this.longitude = d2;
        this.altitudeMetres = d3;
        this.accuracyMetres = d4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof WearOsWorkoutPoint))
            return false;
        WearOsWorkoutPoint wearOsWorkoutPoint = (WearOsWorkoutPoint) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==; the
        // optional Doubles compare with Objects.equals, so two nulls match. time must be non-null.
        return this.time.equals(wearOsWorkoutPoint.time) && Double.compare(this.latitude, wearOsWorkoutPoint.latitude) == 0 && Double.compare(this.longitude, wearOsWorkoutPoint.longitude) == 0 && java.util.Objects.equals(this.altitudeMetres, wearOsWorkoutPoint.altitudeMetres) && java.util.Objects.equals(this.accuracyMetres, wearOsWorkoutPoint.accuracyMetres);
    }

    @Override
    public final int hashCode() {
        // Folds time, latitude and longitude with 31 as the multiplier, then adds each optional
        // value's hash, 0 when null, the same way.
        int combined = Messages.hashDouble(this.longitude, Messages.hashDouble(this.latitude, this.time.hashCode() * 31, 31), 31);
        Double d = this.altitudeMetres;
        int result = (combined + (d == null ? 0 : d.hashCode())) * 31;
        Double d2 = this.accuracyMetres;
        return result + (d2 != null ? d2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "WearOsWorkoutPoint(time=" + this.time + ", latitude=" + this.latitude + ", longitude=" + this.longitude
                + ", altitudeMetres=" + this.altitudeMetres + ", accuracyMetres=" + this.accuracyMetres + ")";
    }
}
