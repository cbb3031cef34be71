package unnamed

/** A pairing's outcome; FailedState is the one the code describes (failed at a step, with a reason). */
abstract class PairingResult

/** The pairing step an outcome names; FailedState's is BONDING. */
enum class PairingStep {
    BONDING,
}
