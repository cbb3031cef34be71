/*
 * Immutable snapshot of weather for one location and time: current readings, today's minimum and
 * maximum, coordinates, and hourly and daily lists. equals, hashCode and toString each cover all
 * twenty fields in constructor order. Adding or removing a field means changing the constructor
 * and all three methods together.
 */
package unnamed;

import java.util.List;

public final class WeatherSnapshot {
    public final int cloudCover;
    public final int currentConditionCode;
    public final int currentHumidity;
    public final int currentTempKelvin;
    /**
     * hourly and daily must be non-null, because equals calls their equals and hashCode calls
     * daily.hashCode() directly.
     */
    public final List<DailyForecast> daily;
    public final int dewPointKelvin;
    public final int feelsLikeTempKelvin;
    public final List<HourlyWeather> hourly;
    public final double latitude;
    /**
     * equals calls location.equals directly, so a null location throws there.
     */
    public final String location;
    public final double longitude;
    public final double pressureMbar;
    public final int precipProbability;
    /**
     * Compared and hashed first, so snapshots with equal readings but different timestamps are
     * unequal.
     */
    public final long timestamp;
    public final int todayMaxTempKelvin;
    public final int todayMinTempKelvin;
    public final double uvIndex;
    public final double visibilityMeters;
    public final double windSpeedKmh;
    public final int windDirectionDegrees;

    /**
     * Readings are stored exactly as given, with no conversion or range check. The list references
     * are kept without copying, so changes made through the caller's lists show up in this
     * snapshot and in its equals and hashCode.
     */
    public WeatherSnapshot(long timestamp, String location, int currentTempKelvin, int todayMinTempKelvin, int todayMaxTempKelvin, int currentConditionCode, int currentHumidity, double windSpeedKmh, int windDirectionDegrees, double uvIndex, int precipProbability, int dewPointKelvin, int feelsLikeTempKelvin, double latitude, double longitude, double pressureMbar, int cloudCover, double visibilityMeters, List<HourlyWeather> hourly, List<DailyForecast> daily) {
        this.timestamp = timestamp;
        this.location = location;
        this.currentTempKelvin = currentTempKelvin;
        this.todayMinTempKelvin = todayMinTempKelvin;
        this.todayMaxTempKelvin = todayMaxTempKelvin;
        this.currentConditionCode = currentConditionCode;
        this.currentHumidity = currentHumidity;
        this.windSpeedKmh = windSpeedKmh;
        this.windDirectionDegrees = windDirectionDegrees;
        this.uvIndex = uvIndex;
        this.precipProbability = precipProbability;
        this.dewPointKelvin = dewPointKelvin;
        this.feelsLikeTempKelvin = feelsLikeTempKelvin;
        this.latitude = latitude;
        this.longitude = longitude;
        this.pressureMbar = pressureMbar;
        this.cloudCover = cloudCover;
        this.visibilityMeters = visibilityMeters;
        this.hourly = hourly;
        this.daily = daily;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WeatherSnapshot)) {
            return false;
        }
        WeatherSnapshot weatherSnapshot = (WeatherSnapshot) obj;
        // The timestamp and the int fields are compared with !=. The doubles are compared with
        // Double.compare, so NaN matches NaN but 0.0 and -0.0 differ. location, hourly and daily
        // are compared with equals, and the lists match only when they hold equal elements in the
        // same order.
        if (this.timestamp != weatherSnapshot.timestamp || !this.location.equals(weatherSnapshot.location) || this.currentTempKelvin != weatherSnapshot.currentTempKelvin || this.todayMinTempKelvin != weatherSnapshot.todayMinTempKelvin || this.todayMaxTempKelvin != weatherSnapshot.todayMaxTempKelvin || this.currentConditionCode != weatherSnapshot.currentConditionCode || this.currentHumidity != weatherSnapshot.currentHumidity || Double.compare(this.windSpeedKmh, weatherSnapshot.windSpeedKmh) != 0 || this.windDirectionDegrees != weatherSnapshot.windDirectionDegrees || Double.compare(this.uvIndex, weatherSnapshot.uvIndex) != 0 || this.precipProbability != weatherSnapshot.precipProbability || this.dewPointKelvin != weatherSnapshot.dewPointKelvin || this.feelsLikeTempKelvin != weatherSnapshot.feelsLikeTempKelvin || Double.compare(this.latitude, weatherSnapshot.latitude) != 0 || Double.compare(this.longitude, weatherSnapshot.longitude) != 0 || Double.compare(this.pressureMbar, weatherSnapshot.pressureMbar) != 0 || this.cloudCover != weatherSnapshot.cloudCover || Double.compare(this.visibilityMeters, weatherSnapshot.visibilityMeters) != 0 || !this.hourly.equals(weatherSnapshot.hourly) || !this.daily.equals(weatherSnapshot.daily)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: timestamp 7 hashes to 7, giving a seed of 217 before location is added in. A
        // timestamp of 1L << 32 hashes to 1, because Long.hashCode XORs the high and low halves.
        int result = DataClassUtils.hashString(Long.hashCode(this.timestamp) * 31, 31, this.location);
        // Each call takes the next field, the running result and 31, in the same field order that
        // equals checks.
        result = DataClassUtils.hashInt(this.currentTempKelvin, result, 31);
        result = DataClassUtils.hashInt(this.todayMinTempKelvin, result, 31);
        result = DataClassUtils.hashInt(this.todayMaxTempKelvin, result, 31);
        result = DataClassUtils.hashInt(this.currentConditionCode, result, 31);
        result = DataClassUtils.hashInt(this.currentHumidity, result, 31);
        result = DataClassUtils.hashDouble(this.windSpeedKmh, result, 31);
        result = DataClassUtils.hashInt(this.windDirectionDegrees, result, 31);
        result = DataClassUtils.hashDouble(this.uvIndex, result, 31);
        result = DataClassUtils.hashInt(this.precipProbability, result, 31);
        result = DataClassUtils.hashInt(this.dewPointKelvin, result, 31);
        result = DataClassUtils.hashInt(this.feelsLikeTempKelvin, result, 31);
        result = DataClassUtils.hashDouble(this.latitude, result, 31);
        result = DataClassUtils.hashDouble(this.longitude, result, 31);
        result = DataClassUtils.hashDouble(this.pressureMbar, result, 31);
        result = DataClassUtils.hashInt(this.cloudCover, result, 31);
        // visibilityMeters and hourly are added in one nested call. daily's hash is then added on
        // without a further multiply.
        result = DataClassUtils.hashList(DataClassUtils.hashDouble(this.visibilityMeters, result, 31), 31, this.hourly);
        return this.daily.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The output lists every field as name=value in constructor order, inside
        // "WeatherSnapshot(" and ")".
        StringBuilder sb = new StringBuilder("WeatherSnapshot(timestamp=");
        sb.append(this.timestamp);
        sb.append(", location=");
        sb.append(this.location);
        sb.append(", currentTempKelvin=");
        sb.append(this.currentTempKelvin);
        sb.append(", todayMinTempKelvin=");
        sb.append(this.todayMinTempKelvin);
        sb.append(", todayMaxTempKelvin=");
        sb.append(this.todayMaxTempKelvin);
        sb.append(", currentConditionCode=");
        sb.append(this.currentConditionCode);
        sb.append(", currentHumidity=");
        sb.append(this.currentHumidity);
        sb.append(", windSpeedKmh=");
        sb.append(this.windSpeedKmh);
        sb.append(", windDirectionDegrees=");
        sb.append(this.windDirectionDegrees);
        sb.append(", uvIndex=");
        sb.append(this.uvIndex);
        sb.append(", precipProbability=");
        // appendPair receives precipProbability, the dew-point label, dewPointKelvin and the
        // feels-like label in output order, so the next append supplies only the feels-like value.
        DataClassUtils.appendPair(sb, this.precipProbability, ", dewPointKelvin=", this.dewPointKelvin, ", feelsLikeTempKelvin=");
        sb.append(this.feelsLikeTempKelvin);
        sb.append(", latitude=");
        sb.append(this.latitude);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", pressureMbar=");
        sb.append(this.pressureMbar);
        sb.append(", cloudCover=");
        sb.append(this.cloudCover);
        sb.append(", visibilityMeters=");
        sb.append(this.visibilityMeters);
        sb.append(", hourly=");
        sb.append(this.hourly);
        sb.append(", daily=");
        sb.append(this.daily);
        sb.append(")");
        return sb.toString();
    }
}
