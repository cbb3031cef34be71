package unnamed

/**
 * A live reading the watch streams while live readings are on (the relay's live sink,
 * TaggedFunction kind 23, folds each into the device's GarminRealtimeState).
 */
sealed interface Observer

/** Heart rate, beats per minute. */
class HeartRateReading(@JvmField val value: Int) : Observer

/** Steps: [total] so far today and [count], the goal the watch reports (0 or less: none). */
class StepsSample(@JvmField val total: Int, @JvmField val count: Int) : Observer

/** Breaths per minute. */
class BreathSample(@JvmField val value: Int) : Observer

/** Blood oxygen saturation, percent. */
class Spo2Sample(@JvmField val value: Int) : Observer

/** A live message of a kind the phone does not show; it leaves the snapshot as it is. */
object UnknownSample : Observer
