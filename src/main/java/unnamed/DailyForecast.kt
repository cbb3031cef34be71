package unnamed

/** One forecast day (temperatures in Kelvin, sunrise and sunset in epoch seconds). */
data class DailyForecast(
    @JvmField val minTemp: Int,
    @JvmField val maxTemp: Int,
    @JvmField val conditionCode: Int,
    @JvmField val precipProbability: Int,
    @JvmField val sunRise: Long,
    @JvmField val sunSet: Long,
)
