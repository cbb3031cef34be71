/*
 * Immutable value for one forecast hour, with field-by-field equality, hashing and a readable
 * toString.
 */
package unnamed;

public final class HourlyForecast {
    public final long timestamp;
    /**
     * Temperature is whole Kelvin, and wind speed is km/h; direction is stored in degrees.
     */
    public final int tempKelvin;
    public final int conditionCode;
    public final int humidity;
    public final double windSpeedKmh;
    public final int windDirectionDegrees;
    public final double uvIndex;
    public final int precipProbability;

    public HourlyForecast(long timestamp, int tempKelvin, int conditionCode, int humidity, double windSpeedKmh, int windDirectionDegrees, double uvIndex, int precipProbability) {
        this.timestamp = timestamp;
        this.tempKelvin = tempKelvin;
        this.conditionCode = conditionCode;
        this.humidity = humidity;
        this.windSpeedKmh = windSpeedKmh;
        this.windDirectionDegrees = windDirectionDegrees;
        this.uvIndex = uvIndex;
        this.precipProbability = precipProbability;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HourlyForecast)) {
            return false;
        }
        HourlyForecast other = (HourlyForecast) obj;
        // Doubles are compared with Double.compare, so two NaN values count as equal and 0.0
        // differs from -0.0.
        return this.timestamp == other.timestamp && this.tempKelvin == other.tempKelvin && this.conditionCode == other.conditionCode && this.humidity == other.humidity && Double.compare(this.windSpeedKmh, other.windSpeedKmh) == 0 && this.windDirectionDegrees == other.windDirectionDegrees && Double.compare(this.uvIndex, other.uvIndex) == 0 && this.precipProbability == other.precipProbability;
    }

    public final int hashCode() {
        // Folds fields in declaration order, starting from the timestamp's hash times 31 and
        // ending with precipProbability's hash added. Equal forecasts therefore always hash the
        // same, matching equals.
        return Integer.hashCode(this.precipProbability) + HashUtil.hashDouble(this.uvIndex, HashUtil.hashInt(this.windDirectionDegrees, HashUtil.hashDouble(this.windSpeedKmh, HashUtil.hashInt(this.humidity, HashUtil.hashInt(this.conditionCode, HashUtil.hashInt(this.tempKelvin, Long.hashCode(this.timestamp) * 31, 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        return "HourlyForecast(timestamp=" + this.timestamp + ", tempKelvin=" + this.tempKelvin + ", conditionCode=" + this.conditionCode + ", humidity=" + this.humidity + ", windSpeedKmh=" + this.windSpeedKmh + ", windDirectionDegrees=" + this.windDirectionDegrees + ", uvIndex=" + this.uvIndex + ", precipProbability=" + this.precipProbability + ")";
    }
}
