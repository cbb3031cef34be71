package unnamed

import java.time.Instant

/**
 * A route point in degrees and metres, shaped like a Health Connect route location: altitude and
 * both accuracies may be null.
 */
data class WeightEntry(
    val time: Instant,
    val latitude: Double,
    val longitude: Double,
    val altitude: Double?,
    val horizontalAccuracy: Double?,
    val verticalAccuracy: Double?,
)
