package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The connected watch's live readings (heart rate, steps, respiration, SpO2), one app-wide
 * snapshot (ServiceProvider case 35). The companion manager writes [realtimeState] (and resets it
 * to an empty snapshot when the link drops or live readings are turned off); the Garmin device
 * integration reads [readings] for its live heart-rate and step streams.
 */
class SensorRegistry {
    /** Starts with no device and no reading. */
    @JvmField
    val realtimeState = MutableStateFlow(GarminRealtimeState(null, 1023))

    val readings: StateFlow<GarminRealtimeState> get() = realtimeState
}
