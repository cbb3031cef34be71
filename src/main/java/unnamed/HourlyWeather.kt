package unnamed

/** One hour of a weather forecast (temperatures in Kelvin, times in epoch seconds). */
data class HourlyWeather(
    @JvmField val timestamp: Long,
    @JvmField val tempKelvin: Int,
    @JvmField val conditionCode: Int,
    @JvmField val humidity: Int,
    @JvmField val windSpeedKmh: Double,
    @JvmField val windDirectionDegrees: Int,
    @JvmField val uvIndex: Double,
    @JvmField val precipProbability: Int,
)
