package unnamed

import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * kotlin.time.Duration's statics for Java callers, where a Duration is its raw long: the
 * companion, and the value-class members whose JVM names Java can't spell.
 */
object DurationValue {
    @JvmField val COMPANION: Duration.Companion = Duration.Companion
    @JvmField val Companion: Duration.Companion = Duration.Companion

    /** The whole number of [unit]s in [duration] (Duration.toLong). */
    @JvmStatic
    @JvmName("inWholeUnits")
    fun inWholeUnits(duration: Duration, unit: DurationUnit): Long = duration.toLong(unit)
}
