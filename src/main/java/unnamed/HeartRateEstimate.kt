package unnamed

import kotlin.math.roundToLong

/**
 * MathUtils' maxHeartRate, moved here (MathUtils.kt cannot compile whole yet): the estimated
 * maximum heart rate for the given age, at least 1. DeviceHelper and MathUtils call it.
 */
object HeartRateEstimate {
  @JvmStatic
  fun maxHeartRate(age: Int, sex: Sex?): Long {
    if (sex == Sex.FEMALE) {
      // Age 40 gives 171 for FEMALE and 180 otherwise. Very high ages are held at 1.
      return (206.0 - age * 0.88).roundToLong().coerceAtLeast(1L)
    }
    return (208.0 - age * 0.7).roundToLong().coerceAtLeast(1L)
  }
}
