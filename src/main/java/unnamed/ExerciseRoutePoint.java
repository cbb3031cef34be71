/*
 * Immutable value for one point of an exercise route: a timestamp, latitude and longitude, and
 * optional altitude, horizontal accuracy and vertical accuracy in meters, where null means the
 * value was not reported. equals, hashCode and toString all cover the same six fields, so two
 * points are equal only when every field matches.
 */
package unnamed;

import java.time.Instant;

public final class ExerciseRoutePoint {

    public ExerciseRoutePoint(
            Instant time,
            double latitude,
            double longitude,
            Double altitudeMeters,
            Double horizontalAccuracyMeters,
            Double verticalAccuracyMeters
    ) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitudeMeters = altitudeMeters;
        this.horizontalAccuracyMeters = horizontalAccuracyMeters;
        this.verticalAccuracyMeters = verticalAccuracyMeters;
    }

    public final Instant time;

    public final double latitude;

    public final double longitude;

    public final Double altitudeMeters;

    public final Double horizontalAccuracyMeters;

    public final Double verticalAccuracyMeters;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ExerciseRoutePoint)) {
            return false;
        }
        ExerciseRoutePoint other = (ExerciseRoutePoint) o;

        if (!time.equals(other.time)) {
            return false;
        }
        // Double.compare is used instead of ==, so NaN coordinates compare as equal to each other,
        // while 0.0 and -0.0 compare as different.
        if (Double.compare(latitude, other.latitude) != 0) {
            return false;
        }
        if (Double.compare(longitude, other.longitude) != 0) {
            return false;
        }
        if (!ot1.p(altitudeMeters, other.altitudeMeters)) {
            return false;
        }
        if (!ot1.p(
                horizontalAccuracyMeters, other.horizontalAccuracyMeters)) {
            return false;
        }
        return ot1.p(
                verticalAccuracyMeters, other.verticalAccuracyMeters);
    }

    @Override
    public final int hashCode() {
        // The hash takes the fields in the same order that equals compares them, and multiplies
        // the running value by 31 before adding each nullable field.
        int hashCode = time.hashCode() * 31;
        int temp = HashUtil.combine(latitude, hashCode, 31);

        temp = HashUtil.combine(longitude, temp, 31);

        // A missing optional measurement contributes 0 to the hash, so two points with the same
        // nulls hash alike.
        int result = altitudeMeters == null ? 0 : altitudeMeters.hashCode();
        temp = (temp + result) * 31;

        result = horizontalAccuracyMeters == null ? 0 : horizontalAccuracyMeters.hashCode();
        temp = (temp + result) * 31;

        result = verticalAccuracyMeters == null ? 0 : verticalAccuracyMeters.hashCode();
        result = temp + result;
        return result;
    }

    @Override
    public final String toString() {
        return "ExerciseRoutePoint(time=" + time + ", " +
                "latitude=" + latitude + ", " +
                "longitude=" + longitude + ", " +
                "altitudeMeters=" + altitudeMeters + ", " +
                "horizontalAccuracyMeters=" + horizontalAccuracyMeters + ", " +
                "verticalAccuracyMeters=" + verticalAccuracyMeters + ")";
    }
}
